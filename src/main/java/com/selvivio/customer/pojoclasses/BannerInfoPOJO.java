/*
 * Banner text, colors, button label, URL and id; with no annotations, Gson matches JSON keys to
 * the field names.
 */
package com.selvivio.customer.pojoclasses;

public class BannerInfoPOJO {

    public String background_color;
    public String text = "";
    public String text_color;
    public String button_text = "";
    public String button_text_color;
    public String button_url = "";
    public String button_color = "";
    public String id;

}
