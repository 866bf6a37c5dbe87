/*
 * Searches hotels around a Google location. The constructor takes the place id and the search text
 * from that location. buildSearchObject sends a rebuilt copy of the location and puts the place id
 * inside the filters. It also sends the location's type as the search type when isLocalityType
 * accepts it. The same location serves LocationProvider callers through getLocation.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.api.model.Filters;
import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;

import google.place.details.model.GoogleLocation;

import unnamed.LocationProvider;

public class LocalitySearchRequest extends SearchRequest implements LocationProvider {

  public String placeId;
  public GoogleLocation location;

  public LocalitySearchRequest(GoogleLocation location,
                               SearchDate checkInSearchDate, SearchDate checkOutSearchDate,
                               RoomsConfig roomConfig) {
    super(checkInSearchDate, checkOutSearchDate, roomConfig);
    this.location = location;
    // location must be non-null, since it is dereferenced here and again for its name.
    setPlaceId(location.getPlaceId());
    setSearchText(location.name);
  }

  public GoogleLocation getSearchLocation() {
    return this.location;
  }

  @Override
  public GoogleLocation getLocation() {
    return this.location;
  }

  public void setPlaceId(final String placeId) {
    this.placeId = placeId;
  }

  @Override
  public int getType() {
    // Fixed type code, unlike KeywordSearchRequest, whose code can change.
    return 2;
  }

  @Override
  public HotelSearchObject buildSearchObject() {
    HotelSearchObject hotelSearchObject = super.buildSearchObject();
    hotelSearchObject.location = new GoogleLocation(location.lng, location.lat, location.name, 0);
    // The base object carries the request's own filters, so when those are null a new Filters is
    // created to hold the place id.
    if (hotelSearchObject.filters == null) {
      hotelSearchObject.filters = filters != null ? filters : new Filters();
    }
    hotelSearchObject.filters.placeId = this.placeId;
    // Only type 7 is copied into searchType; for any other type the base object's value stays as
    // it is.
    if (isLocalityType(location.getType())) {

      hotelSearchObject.searchType = location.getType();
    }
    return hotelSearchObject;
  }

  public final boolean isLocalityType(final int type) {
    return (type == 7);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    // placeId is written ahead of the location and read back in the same order.
    dest.writeString(placeId);
    dest.writeParcelable(location, flags);
  }

  public LocalitySearchRequest(Parcel in) {
    super(in);
    this.placeId = in.readString();
    // Read after super(in) and after placeId, mirroring writeToParcel.
    this.location = in.readParcelable(GoogleLocation.class.getClassLoader());
  }

  public static final Parcelable.Creator<LocalitySearchRequest> CREATOR =
      new Parcelable.Creator<LocalitySearchRequest>() {
        @Override
        public LocalitySearchRequest createFromParcel(Parcel source) {
          return new LocalitySearchRequest(source);
        }

        @Override
        public LocalitySearchRequest[] newArray(int size) {
          return new LocalitySearchRequest[size];
        }
      };
}
