/*
 * A hotel's room categories in the listing: the hotel's id, the headers before and after the strip is
 * expanded, and the categories.
 */
package com.lormevan.consumer.search.model;

import java.util.List;

public class HotelListingMrcItemsContainerModel {

    private String oyoId;
    private String preExpandViewHeader;
    private String postExpandViewHeader;
    private List<HotelListingMrcItemModel> itemList;

    public HotelListingMrcItemsContainerModel(String oyoId, String preExpandViewHeader, String postExpandViewHeader,
                                              List<HotelListingMrcItemModel> itemList) {
        this.oyoId = oyoId;
        this.preExpandViewHeader = preExpandViewHeader;
        this.postExpandViewHeader = postExpandViewHeader;
        this.itemList = itemList;
    }

    public String getOyoId() {
        return oyoId;
    }

    public String getPreExpandViewHeader() {
        return preExpandViewHeader;
    }

    public String getPostExpandViewHeader() {
        return postExpandViewHeader;
    }

    public List<HotelListingMrcItemModel> getItemList() {
        return itemList;
    }
}
