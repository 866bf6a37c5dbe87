/*
 * Plain holder for a filter section header's icon, title and server key; viewType starts at 0 and
 * the constructor leaves it there.
 */
package com.lormevan.consumer.api.model;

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
