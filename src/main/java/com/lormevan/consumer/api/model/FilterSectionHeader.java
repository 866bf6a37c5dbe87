/*
 * Plain holder for a section header: an icon identifier, its label text and a numeric id.
 */
package com.lormevan.consumer.api.model;

public class FilterSectionHeader {

    public String icon;
    public String header;
    public int id;

    public FilterSectionHeader() {

    }

    public FilterSectionHeader(String iconType, String label, int id) {
        this.icon = iconType;
        this.header = label;
        this.id = id;
    }

}
