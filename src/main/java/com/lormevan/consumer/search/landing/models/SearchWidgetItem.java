/*
 * List item wrapping an OyoWidgetConfig, whose own type value becomes the item type; it is
 * parcelled as one nested Parcelable.
 */
package com.lormevan.consumer.search.landing.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class SearchWidgetItem extends SearchListItem implements Parcelable {

  public static final Parcelable.Creator<SearchWidgetItem> CREATOR = new Parcelable.Creator<SearchWidgetItem>() {
    @Override
    public SearchWidgetItem createFromParcel(Parcel source) {
      return new SearchWidgetItem(source);
    }

    @Override
    public SearchWidgetItem[] newArray(int size) {
      return new SearchWidgetItem[size];
    }
  };

  public OyoWidgetConfig oyoWidgetConfig;

  public SearchWidgetItem(OyoWidgetConfig oyoWidgetConfig) {
    this.oyoWidgetConfig = oyoWidgetConfig;
  }

  @Override
  public int getItemType() {
    // Unlike the fixed codes of the other items, this value comes from the config, so
    // oyoWidgetConfig must be non-null when this is called.
    return oyoWidgetConfig.getTypeInt();
  }

  public OyoWidgetConfig getOyoWidgetConfig() {
    return oyoWidgetConfig;
  }

  public void setOyoWidgetConfig(OyoWidgetConfig oyoWidgetConfig) {
    this.oyoWidgetConfig = oyoWidgetConfig;
  }

  public SearchWidgetItem(Parcel in) {
    // Reads with the config's class loader, mirroring writeToParcel below.
    this.oyoWidgetConfig = in.readParcelable(OyoWidgetConfig.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeParcelable(this.oyoWidgetConfig, flags);
  }
}
