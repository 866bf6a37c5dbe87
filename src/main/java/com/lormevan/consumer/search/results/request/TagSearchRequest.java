/*
 * Searches hotels by a tags string: the base search object is built and the tags are set on it
 * unchanged. The tags are parcelled after the base fields.
 */
package com.lormevan.consumer.search.results.request;

import android.os.Parcel;

import com.lormevan.consumer.api.model.HotelSearchObject;
import com.lormevan.consumer.api.model.RoomsConfig;
import com.lormevan.consumer.api.model.SearchDate;

public class TagSearchRequest extends SearchRequest {
  public String tags;

  public TagSearchRequest(SearchDate checkInSearchDate, SearchDate checkOutSearchDate,
                          RoomsConfig roomConfig, String tags) {
    super(checkInSearchDate, checkOutSearchDate, roomConfig);
    // Kept exactly as given; a null is stored and sent as null.
    this.tags = tags;
  }

  @Override
  public int getType() {
    return 4;
  }

  @Override
  public HotelSearchObject buildSearchObject() {
    HotelSearchObject hotelSearchObject = super.buildSearchObject();
    hotelSearchObject.tags = this.tags;
    return hotelSearchObject;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
    dest.writeString(this.tags);
  }

  public TagSearchRequest(Parcel in) {
    super(in);
    // Read last, after every base field, in the order writeToParcel wrote it.
    this.tags = in.readString();
  }

  /**
   * Creator used by the Parcelable machinery to rebuild the request through the Parcel
   * constructor.
   */
  public static final Creator<TagSearchRequest> CREATOR = new Creator<TagSearchRequest>() {
    @Override
    public TagSearchRequest createFromParcel(Parcel source) {
      return new TagSearchRequest(source);
    }

    @Override
    public TagSearchRequest[] newArray(int size) {
      return new TagSearchRequest[size];
    }
  };
}
