/*
 * Holds the title, description, icon and target that DisclaimerBanner renders.
 */
package com.selvivio.customer.pojoclasses;

public class DisclaimerBannerPOJO {
    public String title;
    public String description;
    public String icon;
    public TargetPOJO target;
}
