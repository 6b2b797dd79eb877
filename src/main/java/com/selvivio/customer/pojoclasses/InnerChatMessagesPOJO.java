/*
 * Groups chat messages under a room id; each Message holds text, date, time, type and token.
 */
package com.selvivio.customer.pojoclasses;

import java.util.List;

public class InnerChatMessagesPOJO {

    public String roomId;
    public List<Message> message;

    public InnerChatMessagesPOJO(String roomId, List<Message> message) {
        this.roomId = roomId;
        this.message = message;
    }

    public static class Message {
        public String message;
        public String date;
        public String time;
        public String type;
        public String token;

        /**
         * The arguments run message, token, type, date, time, which differs from the field order,
         * so token and type are easy to swap.
         */
        public Message(String message, String token, String type, String date, String time) {
            this.message = message;
            this.type = type;
            this.date = date;
            this.time = time;
            this.token = token;
        }
    }
}
