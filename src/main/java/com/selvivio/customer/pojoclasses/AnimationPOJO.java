package com.selvivio.customer.pojoclasses;

import h8.a_2;
import h8.b_2;

import java.util.List;

/**
 * Each Data entry wraps one Service.
 */
public class AnimationPOJO {
    @a_2
    @b_2("response")
    public String response;
    @a_2
    @b_2("data")
    public List<Data> data;
    @a_2
    @b_2("mesg")
    public String mesg;

    /**
     * Non-static, unlike Data, so it needs an enclosing AnimationPOJO.
     */
    public class Service {

        @a_2
        @b_2("app_animation")
        public String appAnimation;
    }

    public static class Data {

        @a_2
        @b_2("Service")
        public Service service;
    }
}
