/*
 * A locality search tied to a deal, holding a deal id, optional tags, DealInfo and SearchParams
 * alongside the inherited location data. The constructor copies the check-in and check-out times
 * from the params onto the request. buildSearchObject merges the params into the built object,
 * then sets the coupon, the deal id and the tags. The deal fields are parceled after
 * LocalitySearchRequest's fields, in a fixed order shared by writeToParcel and the Parcel
 * constructor.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;
import android.text.TextUtils;

import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search.deal.initialization.DealInfo;

import google.place.details.model.GoogleLocation;

import unnamed.SearchRequestWrapper;
import unnamed.SearchUtils;

public class DealLocalitySearchRequest extends com.lormevan.consumer.search.results.request.LocalitySearchRequest
        implements SearchRequestWrapper {
    public String dealId;
    public String tags;
    public DealInfo dealInfo;
    public SearchParams searchParams;

    public DealLocalitySearchRequest(GoogleLocation location, String dealId, DealInfo dealInfo,
                                     SearchParams searchParams,
                                     SearchDate checkInDate, SearchDate checkOutDate, RoomsConfig roomsConfig) {
        super(location, checkInDate, checkOutDate, roomsConfig);
        this.searchParams = searchParams;
        this.dealId = dealId;
        this.dealInfo = dealInfo;
        // searchParams is dereferenced here, so it must not be null when this constructor is used.
        setCheckInTime(searchParams.getCheckInTime());
        setCheckOutTime(searchParams.getCheckOutTime());
    }

    public DealLocalitySearchRequest(Parcel in) {
        super(in);
        // Read order matches writeToParcel: dealId, tags, dealInfo, then searchParams.
        dealId = in.readString();
        tags = in.readString();
        dealInfo = in.readParcelable(DealInfo.class.getClassLoader());
        searchParams = in.readParcelable(SearchParams.class.getClassLoader());
    }

    @Override
    public DealInfo getDealInfo() {
        return dealInfo;
    }

    public SearchParams getSearchParams() {
        return searchParams;
    }

    /**
     * Non-null tags override the built object's tags; null keeps the merged value.
     */
    public void setTags(String tags) {
        this.tags = tags;
    }

    @Override
    public int getType() {
        // adds the deal flag
        return super.getType() | 4;
    }

    @Override
    public HotelSearchObject buildSearchObject() {
        HotelSearchObject searchObject =
                SearchUtils.mergeSearchObject(super.buildSearchObject(), searchParams);
        // The deal id is set before the tags and the fallback coupon; the order doesn't change the
        // result because each step touches a different field.
        searchObject.requestedCoupon = searchParams != null ? searchParams.deeplinkCoupon : null;
        searchObject.filters.setDealId(dealId);
        if (tags != null) {
            searchObject.tags = tags;
        }
        // Checks the value just assigned, so a null or empty deeplink coupon, or a null
        // searchParams, falls back to the home page item's coupon; dealInfo must then be non-null.
        if (TextUtils.isEmpty(searchObject.requestedCoupon)) {
            searchObject.requestedCoupon = dealInfo.getHomePageItem().getCouponCode();
        }
        return searchObject;
    }

    @Override
    public void writeToParcel(Parcel out, int i) {
        // Parent fields first, then dealId, tags, dealInfo and searchParams, matching the read
        // order above.
        super.writeToParcel(out, i);
        out.writeString(dealId);
        out.writeString(tags);
        out.writeParcelable(dealInfo, i);
        out.writeParcelable(searchParams, i);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android recreate the request from a parcel through the Parcel constructor.
     */
    public static final Creator<DealLocalitySearchRequest> CREATOR = new
            Creator<DealLocalitySearchRequest>() {
                @Override
                public DealLocalitySearchRequest createFromParcel(Parcel in) {
                    return new DealLocalitySearchRequest(in);
                }

                @Override
                public DealLocalitySearchRequest[] newArray(int size) {
                    return new DealLocalitySearchRequest[size];
                }
            };
}
