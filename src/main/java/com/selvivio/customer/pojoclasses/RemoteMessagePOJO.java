/*
 * Holds a flat set of message fields, each starting as an empty string, so an instance made with
 * new returns "" instead of null for any unset field.
 */
package com.selvivio.customer.pojoclasses;

public class RemoteMessagePOJO {
    public String type = "";
    public String mData = "";
    public String request_id = "";
    public String book_status = "";
    public String service_id = "";
    public String sub_id_first = "";
    public String sub_id_sec = "";
    public String sub_name_first = "";
    public String sub_name_sec = "";
    public String title = "";
    public String landing = "";
    public String message = "";
}
