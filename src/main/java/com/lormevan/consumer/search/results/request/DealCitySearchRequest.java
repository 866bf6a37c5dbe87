/*
 * A city search tied to a deal, holding a deal id, optional tags, a DealInfo and the SearchParams
 * that came with the deal. The constructor folds the params into the filters and copies their
 * check-in time, check-out time and slot name onto the request. buildSearchObject merges the
 * params into the built object, picks a coupon, applies tags and stamps the deal id onto the
 * filters. The four extra fields are parceled after CitySearchRequest's fields, in the order they
 * are read back.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;
import android.text.TextUtils;

import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.search.deal.initialization.DealInfo;

import unnamed.SearchRequestWrapper;
import unnamed.SearchUtils;

public class DealCitySearchRequest extends com.lormevan.consumer.search.results.request.CitySearchRequest
        implements SearchRequestWrapper {
    public String dealId;
    public String tags;
    public DealInfo dealInfo;
    public SearchParams searchParams;

    public DealCitySearchRequest(String cityName, int cityId, String dealId, DealInfo dealInfo,
                                 SearchParams searchParams, SearchDate checkInDate, SearchDate checkOutDate,
                                 RoomsConfig roomsConfig) {
        // Uses the city-id constructor, so city and cityId are set and placeId stays unset until
        // setPlaceId is called.
        super(cityName, cityId, checkInDate, checkOutDate, roomsConfig);
        this.searchParams = searchParams;
        this.dealId = dealId;
        this.dealInfo = dealInfo;
        // searchParams is dereferenced on this and the following lines, so this constructor needs
        // a non-null SearchParams.
        this.filters = SearchUtils.applyParamsToFilters(filters, searchParams);
        setCheckInTime(searchParams.getCheckInTime());
        setCheckOutTime(searchParams.getCheckOutTime());
        setSlotName(searchParams.getSlotName());
    }

    public DealCitySearchRequest(Parcel in) {
        super(in);
        // Reads must follow the order writeToParcel uses: dealId, tags, dealInfo, then
        // searchParams.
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
     * Non-null tags replace the tags on the built search object; null leaves whatever the merge
     * produced.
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
        // The deeplink coupon takes priority; if it is null or empty, for example when
        // searchParams is null, the coupon of the deal's home page item is used, so dealInfo must
        // be non-null in that case.
        String deeplinkCouponCode = searchParams != null ? searchParams.deeplinkCoupon : null;
        searchObject.requestedCoupon = deeplinkCouponCode;
        if (tags != null) {
            searchObject.tags = tags;
        }
        if (TextUtils.isEmpty(deeplinkCouponCode)) {
            searchObject.requestedCoupon = dealInfo.getHomePageItem().getCouponCode();
        }
        // filters is dereferenced without a check, so the merged object must carry a Filters
        // instance.
        searchObject.filters.setDealId(dealId);
        return searchObject;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parent fields go first, then the four deal fields, mirroring the Parcel constructor.
        super.writeToParcel(out, flags);
        out.writeString(dealId);
        out.writeString(tags);
        out.writeParcelable(dealInfo, flags);
        out.writeParcelable(searchParams, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DealCitySearchRequest> CREATOR = new Creator<DealCitySearchRequest>() {
        @Override
        public DealCitySearchRequest createFromParcel(Parcel in) {
            return new DealCitySearchRequest(in);
        }

        @Override
        public DealCitySearchRequest[] newArray(int size) {
            return new DealCitySearchRequest[size];
        }
    };
}
