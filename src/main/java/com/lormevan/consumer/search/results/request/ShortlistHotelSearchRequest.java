/*
 * Searches the hotels of a saved shortlist. The constructor takes the search text from the
 * shortlist's name and turns on showShortlisted. buildSearchObject attaches the shortlist to the
 * search params and uses the shortlist's city. The shortlist is parcelled after the base fields.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;

import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;
import com.lormevan.consumer.api.model.Shortlist;

public class ShortlistHotelSearchRequest extends SearchRequest {

  public Shortlist shortlist;

  public ShortlistHotelSearchRequest(
      Shortlist shortlist,
      SearchDate checkInSearchDate,
      SearchDate checkOutSearchDate,
      RoomsConfig roomConfig) {
    super(checkInSearchDate, checkOutSearchDate, roomConfig);
    this.shortlist = shortlist;
    // shortlist must be non-null, since its name is read here and its city in buildSearchObject.
    setSearchText(shortlist.name);
    // Makes the base buildSearchObject set showShortlisted on the search params.
    setShowShortlisted(true);
  }

  @Override
  public int getType() {
    return 80;
  }

  @Override
  public HotelSearchObject buildSearchObject() {
    HotelSearchObject hotelSearchObject = super.buildSearchObject();
    hotelSearchObject.searchParams.shortlist = this.shortlist;
    // Overrides the city that the base method copied from this request.
    hotelSearchObject.city = shortlist.city;
    return hotelSearchObject;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeParcelable(shortlist, flags);
  }

  public ShortlistHotelSearchRequest(Parcel in) {
    super(in);
    // Read after super(in), mirroring the order in writeToParcel.
    shortlist = in.readParcelable(Shortlist.class.getClassLoader());
  }

  public static final Creator<ShortlistHotelSearchRequest> CREATOR =
      new Creator<ShortlistHotelSearchRequest>() {
        @Override
        public ShortlistHotelSearchRequest createFromParcel(Parcel source) {
          return new ShortlistHotelSearchRequest(source);
        }

        @Override
        public ShortlistHotelSearchRequest[] newArray(int size) {
          return new ShortlistHotelSearchRequest[size];
        }
      };
}
