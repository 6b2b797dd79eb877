/*
 * Holds a target's type, data and parameter strings, which stay empty rather than null until
 * assigned.
 */
package com.selvivio.customer.pojoclasses;

public class TargetPOJO {

    public String type = "";
    public String data = "";
    public String intent_params = "";
    public String memory_params = "";
    public boolean finish_current_page = false;

}
