/*
 * Display data for one room category, including images, texts, pricing, amenities, availability
 * and room views.
 */
package com.lormevan.consumer.hotel_v2.model.vm;

import com.lormevan.consumer.api.model.Amenity;
import com.lormevan.consumer.api.model.CategoryOneLiner;
import com.lormevan.consumer.api.model.RoomViewModel;

import java.util.ArrayList;
import java.util.List;

public class RoomCategoryVm {
    public List<String> images;
    public String title;
    /**
     * Both position and id are carried, so list order and category identity are kept separately.
     */
    public int position;
    public List<Amenity> amenities;
    public String size;
    public String priceText;
    public String slasherText;
    public CategoryOneLiner oneLiner;
    public int id;
    /**
     * Amenities are held twice, as api models and as AmenityVm display items. Nothing in this
     * class keeps the two lists in sync.
     */
    public ArrayList<AmenityVm> amenityVms;
    public String discountText;

    public int availableRooms;
    public String name;
    public List<RoomViewModel> roomView;
}
