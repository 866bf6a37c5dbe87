/*
 * Holds the icon, header text and server key for one filter section header, with a view type that
 * starts at 0.
 */
package com.symerel.consumer.api.model;

public class ApplicableFilterHeader {

    public String icon;
    public String header;
    public String serverKey;
    public int viewType = 0;

    public ApplicableFilterHeader(String icon, String header, String serverKey) {
        this.icon = icon;
        this.header = header;
        this.serverKey = serverKey;
    }

}
