/*
 * Builds a hotel search request from a SearchParams object. The constructor folds the params into
 * the inherited filters and search text. buildSearchObject merges them into the base search object
 * and adds the coupon, and the parcel code appends the params after the base fields.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;

import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.SearchParams;

import unnamed.SearchUtils;

public class HotelIdSearchRequest extends SearchRequest {

  public SearchParams searchParams;

  public HotelIdSearchRequest(SearchParams params,
                              SearchDate checkInSearchDate, SearchDate checkOutSearchDate,
                              RoomsConfig roomConfig) {
    super(checkInSearchDate, checkOutSearchDate, roomConfig);
    searchParams = params;
    // Replaces the inherited filters with the result of applying params to them; params must be
    // non-null here, since params.searchText is read on the next line.
    filters = unnamed.SearchUtils.applyParamsToFilters(filters, params);
    setSearchText(params.searchText);

  }

  @Override
  public HotelSearchObject buildSearchObject() {
    // super method does not take into account any of the params, so handle it here directly
    HotelSearchObject hotelSearchObject =
        unnamed.SearchUtils.mergeSearchObject(super.buildSearchObject(), searchParams);
    // searchParams can be null after unparcelling, because a null written by writeToParcel is read
    // back as null; the requested coupon is then cleared.
    hotelSearchObject.requestedCoupon = searchParams != null ? searchParams.deeplinkCoupon : null;
    return hotelSearchObject;
  }

  @Override
  public int getType() {
    return 72;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // Written after every base field, matching the Parcel constructor, which reads it right after
    // super(in).
    dest.writeParcelable(searchParams, flags);
  }

  public static final Creator<HotelIdSearchRequest> CREATOR =
      new Creator<HotelIdSearchRequest>() {

        @Override
        public HotelIdSearchRequest createFromParcel(final Parcel in) {
          return new HotelIdSearchRequest(in);
        }

        @Override
        public HotelIdSearchRequest[] newArray(final int size) {
          return new HotelIdSearchRequest[size];
        }
      };

  public HotelIdSearchRequest(final Parcel in) {
    super(in);
    searchParams = in.readParcelable(SearchParams.class.getClassLoader());
  }
}
