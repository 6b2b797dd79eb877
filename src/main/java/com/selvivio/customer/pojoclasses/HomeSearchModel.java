/*
 * Search entry holding a logo, id, name, service id and an int ratio.
 */
package com.selvivio.customer.pojoclasses;

public class HomeSearchModel {
    public String logo;
    public String id;
    public String name;
    public String service_id;
    public int ratio;

    /**
     * The arguments run id, name, logo, service_id, ratio, not in field order.
     */
    public HomeSearchModel(String id, String name, String logo, String service_id, int ratio) {
        this.logo = logo;
        this.id = id;
        this.name = name;
        this.ratio = ratio;
        this.service_id = service_id;
    }
}
