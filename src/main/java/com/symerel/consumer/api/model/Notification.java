/*
 * Holds one notification payload: id, type, display text, coupon, location, links and target
 * fields. Gson fills the fields through SerializedName keys when newInstance copies a JSONObject
 * via ConfigCopier. The object travels between Android components as a Parcelable, and the Parcel
 * constructor reads fields in exactly the order writeToParcel writes them. getSearchParams turns
 * searchParamsUrl into SearchParams by parsing it as a Uri.
 */
package com.symerel.consumer.api.model;

import com.lormevan.consumer.api.model.SearchParams;

import com.lormevan.consumer.core.api.model.BaseModel;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONObject;

import unnamed.ConfigCopier;
import com.google.gson.annotations.SerializedName;

/**
 * Push or in-app notification model. Equality and hashCode use only notificationId.
 */
public class Notification extends BaseModel implements Parcelable {
  public static final String TAG = "Notification";
  /**
   * Parcelable requires this static CREATOR to rebuild instances and arrays from a Parcel.
   */
  public static final Creator<Notification> CREATOR = new Creator<Notification>() {
    @Override
    public Notification createFromParcel(Parcel in) {
      return new Notification(in);
    }

    @Override
    public Notification[] newArray(int size) {
      return new Notification[size];
    }
  };
  @SerializedName(value = "notification_id")
  public int notificationId;
  @SerializedName(value = "notification_type")
  public String notificationType;
  @SerializedName(value = "image_url")
  public String imageUrl;
  @SerializedName(value = "title")
  public String title;
  @SerializedName(value = "text")
  public String text;
  @SerializedName(value = "coupon_code")
  public String couponCode;
  @SerializedName(value = "expiry_date")
  public String expiryDate;
  @SerializedName(value = "button_label")
  public String buttonLabel;
  /**
   * The JSON key "save" fills shouldSave.
   */
  @SerializedName(value = "save")
  public boolean shouldSave;
  @SerializedName(value = "city_name")
  public String cityName;
  @SerializedName(value = "id")
  public String id;
  @SerializedName(value = "hotel_name")
  public String hotelName;
  @SerializedName(value = "location_name")
  public String locationName;
  @SerializedName(value = "display_name")
  public String displayName;
  @SerializedName(value = "tags")
  public String tags;
  @SerializedName(value = "lat_lng")
  public String latLng;
  @SerializedName(value = "web_url")
  public String webUrl;

  /**
   * The no-arg constructor leaves this at true.
   */
  @SerializedName(value = "in_app")
  public boolean inApp = true;

  @SerializedName(value = "deal_id")
  public String dealId;

  @SerializedName(value = "search_params_url")
  public String searchParamsUrl;

  @SerializedName(value = "open_need_help")
  public String openNeedHelp;

  @SerializedName(value = "target_view")
  public String targetView;

  public Notification() {
  }

  /**
   * The field order and types here must match writeToParcel one for one, and booleans come back as
   * a byte where non-zero means true. A field added to one method must be added at the same
   * position in the other, or every later field is read wrongly.
   */
  protected Notification(Parcel in) {
    notificationId = in.readInt();
    notificationType = in.readString();
    imageUrl = in.readString();
    title = in.readString();
    text = in.readString();
    couponCode = in.readString();
    expiryDate = in.readString();
    buttonLabel = in.readString();
    shouldSave = in.readByte() != 0;
    cityName = in.readString();
    id = in.readString();
    hotelName = in.readString();
    locationName = in.readString();
    displayName = in.readString();
    tags = in.readString();
    latLng = in.readString();
    webUrl = in.readString();
    inApp = in.readByte() != 0;
    dealId = in.readString();
    searchParamsUrl = in.readString();
    openNeedHelp = in.readString();
    targetView = in.readString();
  }

  public static Notification newInstance(JSONObject obj) {
    // The cast assumes ConfigCopier returns a Notification when given this class.
    Object ret = ConfigCopier.fromJson(obj, Notification.class);
    return (Notification) ret;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    if (obj == null || getClass() != obj.getClass()) return false;
    Notification that = (Notification) obj;
    // Two notifications with the same id but different types are equal and hash the same.
    return notificationId == that.notificationId;
  }

  @Override
  public int hashCode() {
    // The hash uses only notificationId, which keeps it consistent with equals. For example, id 5
    // gives 31 * 1 + 5 = 36.
    int hashCode = 1;
    hashCode = 0x1f * hashCode + notificationId;
    return hashCode;
  }

  /**
   * Returns null when searchParamsUrl is null or empty, and also when parsing throws any
   * exception, because the catch swallows it.
   */
  public SearchParams getSearchParams() {
    if (!TextUtils.isEmpty(searchParamsUrl)) {
      try {
        Uri mUri = Uri.parse(searchParamsUrl);
        return SearchParams.parse(mUri);
      } catch (Exception e) {
        return null;
      }
    }
    return null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(notificationId);
    dest.writeString(notificationType);
    dest.writeString(imageUrl);
    dest.writeString(title);
    dest.writeString(text);
    dest.writeString(couponCode);
    dest.writeString(expiryDate);
    dest.writeString(buttonLabel);
    // Each boolean is written as a single byte, 1 or 0, which the Parcel constructor turns back
    // into a boolean.
    dest.writeByte((byte) (shouldSave ? 1 : 0));
    dest.writeString(cityName);
    dest.writeString(id);
    dest.writeString(hotelName);
    dest.writeString(locationName);
    dest.writeString(displayName);
    dest.writeString(tags);
    dest.writeString(latLng);
    dest.writeString(webUrl);
    dest.writeByte((byte) (inApp ? 1 : 0));
    dest.writeString(dealId);
    dest.writeString(searchParamsUrl);
    dest.writeString(openNeedHelp);
    dest.writeString(targetView);
  }
}
