/*
 * Holds one notification payload, built from a JSON object through newInstance or rebuilt from a
 * Parcel, and flattened back into a Parcel by writeToParcel. The JSON keys come from the
 * @SerializedName annotations. The Parcel layout is a fixed field order that writeToParcel and the
 * Parcel constructor both follow, so the two must change together. Equality and hashing rest on
 * notificationId alone, and getSearchParams turns the stored search URL into a SearchParams object
 * on demand.
 */
package com.lormevan.consumer.api.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lormevan.consumer.core.api.model.BaseModel;

import org.json.JSONObject;

import unnamed.ConfigCopier;
import com.google.gson.annotations.SerializedName;

public class Notification extends BaseModel implements Parcelable {
    public static final String TAG = Notification.class.getSimpleName();

    @SerializedName("notification_id")
    public int notificationId;

    @SerializedName("notification_type")
    public String notificationType;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("title")
    public String title;

    @SerializedName("text")
    public String text;

    @SerializedName("coupon_code")
    public String couponCode;

    @SerializedName("expiry_date")
    public String expiryDate;

    @SerializedName("button_label")
    public String buttonLabel;

    @SerializedName("save")
    public boolean shouldSave;

    @SerializedName("city_name")
    public String cityName;

    @SerializedName("id")
    public String id;

    @SerializedName("hotel_name")
    public String hotelName;

    @SerializedName("location_name")
    public String locationName;

    @SerializedName("display_name")
    public String displayName;

    @SerializedName("tags")
    public String tags;

    @SerializedName("lat_lng")
    public String latLng;

    @SerializedName("web_url")
    public String webUrl;

    /**
     * Starts as true for instances made through a constructor that runs field initializers; the
     * Parcel constructor overwrites it with the stored byte.
     */
    @SerializedName("in_app")
    public boolean inApp = true;

    @SerializedName("deal_id")
    public String dealId;

    @SerializedName("search_params_url")
    public String searchParamsUrl;

    @SerializedName("open_need_help")
    public String openNeedHelp;

    @SerializedName("target_view")
    public String targetView;

    @SerializedName("deal_detail")
    public String dealDetail;

    public Notification() {
    }

    /**
     * Delegates to ConfigCopier.fromJson, passing Notification.class as the target type, and
     * returns its result unchanged.
     */
    public static Notification newInstance(JSONObject jsonObject) {
        return ConfigCopier.fromJson(jsonObject, Notification.class);
    }

    @Override
    public boolean equals(Object other){
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        Notification that = (Notification) other;
        return notificationId ==  that.notificationId;
    }

    @Override
    public int hashCode() {
        // Derived from notificationId only, which keeps it consistent with equals; for example, id
        // 5 gives 31 + 5 = 36.
        int result = 31 + notificationId;
        return result;
    }

    /**
     * Returns null when searchParamsUrl is null or empty, or when Uri.parse or the SearchParams
     * constructor throws; otherwise it builds a new SearchParams on each call.
     */
    public SearchParams getSearchParams() {
        if (!TextUtils.isEmpty(searchParamsUrl)) {
            try {
                Uri searchUri = Uri.parse(searchParamsUrl);
                return new SearchParams(searchUri);
            } catch (Exception ex) {
                // malformed search params url: fall through to null
            }
        }
        return null;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.notificationId);
        dest.writeString(this.notificationType);
        dest.writeString(this.imageUrl);
        dest.writeString(this.title);
        dest.writeString(this.text);
        dest.writeString(this.couponCode);
        dest.writeString(this.expiryDate);
        dest.writeString(this.buttonLabel);
        // Booleans are stored as one byte, 1 for true and 0 for false, and any nonzero byte is
        // read back as true.
        dest.writeByte(this.shouldSave ? (byte) 1 : (byte) 0);
        dest.writeString(this.cityName);
        dest.writeString(this.id);
        dest.writeString(this.hotelName);
        dest.writeString(this.locationName);
        dest.writeString(this.displayName);
        dest.writeString(this.tags);
        dest.writeString(this.latLng);
        dest.writeString(this.webUrl);
        dest.writeByte(this.inApp ? (byte) 1 : (byte) 0);
        dest.writeString(this.dealId);
        dest.writeString(this.searchParamsUrl);
        dest.writeString(this.openNeedHelp);
        dest.writeString(this.targetView);
        dest.writeString(this.dealDetail);
    }

    /**
     * Mirrors writeToParcel step for step; a Parcel written with a different field order yields
     * misaligned values.
     */
    public Notification(Parcel in) {
        this.notificationId = in.readInt();
        this.notificationType = in.readString();
        this.imageUrl = in.readString();
        this.title = in.readString();
        this.text = in.readString();
        this.couponCode = in.readString();
        this.expiryDate = in.readString();
        this.buttonLabel = in.readString();
        this.shouldSave = in.readByte() != 0;
        this.cityName = in.readString();
        this.id = in.readString();
        this.hotelName = in.readString();
        this.locationName = in.readString();
        this.displayName = in.readString();
        this.tags = in.readString();
        this.latLng = in.readString();
        this.webUrl = in.readString();
        this.inApp = in.readByte() != 0;
        this.dealId = in.readString();
        this.searchParamsUrl = in.readString();
        this.openNeedHelp = in.readString();
        this.targetView = in.readString();
        this.dealDetail = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the platform to rebuild instances from a Parcel, and simply forwards to the Parcel
     * constructor.
     */
    public static final Creator<Notification> CREATOR = new Creator<Notification>() {
        @Override
        public Notification createFromParcel(Parcel source) {return new Notification(source);}

        @Override
        public Notification[] newArray(int size) {return new Notification[size];}
    };
}
