/*
 * Immutable pair of flags set once in the constructor: whether a login refresh is needed and
 * whether the update comes from a corporate context.
 */
package com.lormevan.consumer.hotel_v2.model;

public class HotelRefreshModel {
    private boolean isUpdatingFromCorporate;
    private boolean shouldloginRefresh;

    /**
     * The parameter names differ from the fields: shouldRefresh sets shouldloginRefresh and
     * isCorporate sets isUpdatingFromCorporate.
     */
    public HotelRefreshModel(boolean shouldRefresh, boolean isCorporate) {
        this.shouldloginRefresh = shouldRefresh;
        this.isUpdatingFromCorporate = isCorporate;
    }

    public boolean isShouldloginRefresh() {
        return this.shouldloginRefresh;
    }

    public boolean isUpdatingFromCorporate() {
        return this.isUpdatingFromCorporate;
    }
}
