/*
 * Mutable holder for listing and pricing values: actual price, final price, discount, booking
 * source, search text, selected location, filter selections, a GA dimension map, urgency text and
 * reasons to stay. It has only getters and setters, with no checks or derived values. Boxed fields
 * stay null until set, so "not set" can be told apart from false or zero. The one exception is
 * isMysteryOffer, a primitive that starts as false.
 */
package com.lormevan.consumer.hotel_v2.model;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

public final class PayAtHotelLoggerVm {
    /**
     * These prices are independent fields; nothing here derives finalPrice or discount from
     * actualPrice, so callers must keep them consistent.
     */
    private Double actualPrice;
    private String bookingSource;
    private Double discount;
    private Double finalPrice;
    private GaDimensionMap listingGaDimension;
    /**
     * Primitive boolean, so it cannot be null and reads false until set.
     */
    private boolean isMysteryOffer;
    /**
     * Boxed Boolean, so isPAHSelected can return null; unboxing it without a check throws
     * NullPointerException.
     */
    private Boolean isPAHSelected;
    private Boolean isPriceFilterSelected;
    private String reasonsToStay;
    private String searchText;
    private String selectedLocation;
    private String urgencyText;

    public final GaDimensionMap getListingGaDimension() {
        return this.listingGaDimension;
    }

    public final void setListingGaDimension(GaDimensionMap listingGaDimension) {
        this.listingGaDimension = listingGaDimension;
    }

    public final String getBookingSource() {
        return this.bookingSource;
    }

    public final void setBookingSource(String bookingSource) {
        this.bookingSource = bookingSource;
    }

    public final String getSearchText() {
        return this.searchText;
    }

    public final void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    public final String getSelectedLocation() {
        return this.selectedLocation;
    }

    public final void setSelectedLocation(String selectedLocation) {
        this.selectedLocation = selectedLocation;
    }

    public final Double getActualPrice() {
        return this.actualPrice;
    }

    public final void setActualPrice(Double actualPrice) {
        this.actualPrice = actualPrice;
    }

    public final Double getFinalPrice() {
        return this.finalPrice;
    }

    public final void setFinalPrice(Double finalPrice) {
        this.finalPrice = finalPrice;
    }

    public final Double getDiscount() {
        return this.discount;
    }

    public final void setDiscount(Double discount) {
        this.discount = discount;
    }

    public final Boolean isPriceFilterSelected() {
        return this.isPriceFilterSelected;
    }

    public final void setPriceFilterSelected(Boolean isPriceFilterSelected) {
        this.isPriceFilterSelected = isPriceFilterSelected;
    }

    public final Boolean isPAHSelected() {
        return this.isPAHSelected;
    }

    public final void setPAHSelected(Boolean isPAHSelected) {
        this.isPAHSelected = isPAHSelected;
    }

    public final boolean isMysteryOffer() {
        return this.isMysteryOffer;
    }

    public final void setMysteryOffer(boolean isMysteryOffer) {
        this.isMysteryOffer = isMysteryOffer;
    }

    public final String getUrgencyText() {
        return this.urgencyText;
    }

    public final void setUrgencyText(String urgencyText) {
        this.urgencyText = urgencyText;
    }

    public final String getReasonsToStay() {
        return this.reasonsToStay;
    }

    public final void setReasonsToStay(String reasonsToStay) {
        this.reasonsToStay = reasonsToStay;
    }
}
