/*
 * Named group of places. PlacesOfInterest creates one per category, using the category as both
 * name and displayName and an empty poweredBy.
 */
package com.lormevan.consumer.hotelmap.model;

import java.util.List;

public class PlaceOfInterest {

    public static final String POWERED_BY_ZOMATO = "zomato";

    public String name;
    public String displayName;
    public List<PlaceOfInterestItem> items;
    public String poweredBy;

    public PlaceOfInterest(String name, String displayName, List<PlaceOfInterestItem> poiItem,
                           String poweredBy) {
        this.name = name;
        this.displayName = displayName;
        this.items = poiItem;
        this.poweredBy = poweredBy;
    }
}
