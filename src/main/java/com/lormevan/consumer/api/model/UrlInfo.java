/*
 * Pairs display text with a link and parcels them as two strings, text then link. The Parcel
 * constructor reads them back in that order, and the no-argument constructor leaves both null for
 * the caller to fill.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

public class UrlInfo implements Parcelable {
  public String text;
  public String link;

  public UrlInfo() {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.text);
    dest.writeString(this.link);
  }

  public UrlInfo(Parcel in) {
    this.text = in.readString();
    this.link = in.readString();
  }

  public static final Creator<UrlInfo> CREATOR = new Creator<UrlInfo>() {
    public UrlInfo createFromParcel(Parcel source) {
      return new UrlInfo(source);
    }

    public UrlInfo[] newArray(int size) {
      return new UrlInfo[size];
    }
  };
}
