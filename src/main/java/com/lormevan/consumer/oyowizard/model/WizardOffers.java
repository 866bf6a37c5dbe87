/*
 * Holds one offer's icon link, title, description and list of terms (JSON key tnc). These travel
 * through a Parcel as three strings followed by a string list, in that order.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class WizardOffers extends BaseModel implements Parcelable {
  @SerializedName("icon_url")
  public String iconUrl;

  public String title;
  public String desc;

  @SerializedName("tnc")
  public List<String> tncList;

  public WizardOffers(Parcel in) {
    iconUrl = in.readString();
    title = in.readString();
    desc = in.readString();
    // createStringArrayList mirrors writeStringList, so a null tncList stays null rather than
    // becoming an empty list. It must be read last because it was written last.
    tncList = in.createStringArrayList();
  }

  public static final Creator<WizardOffers> CREATOR = new Creator<WizardOffers>() {
    @Override
    public WizardOffers createFromParcel(Parcel in) {
      return new WizardOffers(in);
    }

    @Override
    public WizardOffers[] newArray(int size) {
      return new WizardOffers[size];
    }
  };

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(iconUrl);
    dest.writeString(title);
    dest.writeString(desc);
    dest.writeStringList(tncList);
  }
}
