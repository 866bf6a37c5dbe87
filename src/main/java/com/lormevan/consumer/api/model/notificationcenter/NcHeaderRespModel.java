/*
 * Holds one notification center header entry as a flat set of display values mapped from JSON
 * keys: texts, colour and size, image data, call to action, type, key and value, and deep link. It
 * also serializes the entry to and from a Parcel. The Parcel constructor and writeToParcel share a
 * fixed positional layout of one long, two strings, one int and ten strings, so any field that is
 * added or reordered must change in both at the same position.
 */
package com.lormevan.consumer.api.model.notificationcenter;

import com.google.gson.annotations.Expose;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class NcHeaderRespModel implements Parcelable {

    /**
     * Kept as a long and placed first in the Parcel layout.
     */
    @Expose
    @SerializedName(value = "time")
    public long time;
    @Expose
    @SerializedName(value = "header")
    public String header;
    @Expose
    @SerializedName(value = "h_txt_clr")
    public String hTxtClr;
    /**
     * Stored as an int rather than a string, so it is written with writeInt; changing its type
     * would shift every later field in the Parcel layout.
     */
    @Expose
    @SerializedName(value = "h_txt_size")
    public int hTxtSize;
    @Expose
    @SerializedName(value = "title")
    public String title;
    @Expose
    @SerializedName(value = "img_link")
    public String imgLink;
    @Expose
    @SerializedName(value = "img_ratio")
    public String imgRatio;
    @Expose
    @SerializedName(value = "msg")
    public String msg;
    @Expose
    @SerializedName(value = "cta")
    public String cta;
    @Expose
    @SerializedName(value = "notification_type")
    public String notificationType;
    @Expose
    @SerializedName(value = "key_name")
    public String keyName;
    @Expose
    @SerializedName(value = "value")
    public String value;
    @Expose
    @SerializedName(value = "deep_link")
    public String deepLink;
    /**
     * Mapped from the JSON key img_bg, which does not follow the field name as the other keys do;
     * it is also the last value in the Parcel layout.
     */
    @Expose
    @SerializedName(value = "img_bg")
    public String viewBgImage;

    /**
     * NcApiResponse passes this to createTypedArrayList, so every header entry in that list is
     * rebuilt through the Parcel constructor below.
     */
    public static final Creator<NcHeaderRespModel> CREATOR = new Creator<NcHeaderRespModel>() {

        @Override
        public NcHeaderRespModel createFromParcel(Parcel source) {
            return new NcHeaderRespModel(source);
        }

        @Override
        public NcHeaderRespModel[] newArray(int size) {
            return new NcHeaderRespModel[size];
        }
    };

    /**
     * Reads values by position: the first read is a long, the fourth an int, and all the rest are
     * strings. Any mismatch with writeToParcel would assign data to the wrong fields.
     */
    public NcHeaderRespModel(Parcel source) {
        this.time = source.readLong();
        this.header = source.readString();
        this.hTxtClr = source.readString();
        this.hTxtSize = source.readInt();
        this.title = source.readString();
        this.imgLink = source.readString();
        this.imgRatio = source.readString();
        this.msg = source.readString();
        this.cta = source.readString();
        this.notificationType = source.readString();
        this.keyName = source.readString();
        this.value = source.readString();
        this.deepLink = source.readString();
        this.viewBgImage = source.readString();
    }

    /**
     * Leaves every field at its default, which is 0 for time and hTxtSize and null for the
     * strings, for callers that fill the object through setters or direct field access.
     */
    public NcHeaderRespModel() {
    }

    public String getCta() {
        return cta;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public String getHTxtClr() {
        return hTxtClr;
    }

    public int getHTxtSize() {
        return hTxtSize;
    }

    public String getHeader() {
        return header;
    }

    public String getImgLink() {
        return imgLink;
    }

    public String getImgRatio() {
        return imgRatio;
    }

    public String getKeyName() {
        return keyName;
    }

    public String getMsg() {
        return msg;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getViewBgImage() {
        return viewBgImage;
    }

    public void setCta(String cta) {
        this.cta = cta;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public void setHTxtClr(String hTxtClr) {
        this.hTxtClr = hTxtClr;
    }

    public void setHTxtSize(int hTxtSize) {
        this.hTxtSize = hTxtSize;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setImgLink(String imgLink) {
        this.imgLink = imgLink;
    }

    public void setImgRatio(String imgRatio) {
        this.imgRatio = imgRatio;
    }

    public void setKeyName(String keyName) {
        this.keyName = keyName;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNotificationType(String notificationType) {
        this.notificationType = notificationType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setViewBgImage(String viewBgImage) {
        this.viewBgImage = viewBgImage;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the contract the Parcel constructor follows: time must stay first and
        // hTxtSize fourth.
        dest.writeLong(time);
        dest.writeString(header);
        dest.writeString(hTxtClr);
        dest.writeInt(hTxtSize);
        dest.writeString(title);
        dest.writeString(imgLink);
        dest.writeString(imgRatio);
        dest.writeString(msg);
        dest.writeString(cta);
        dest.writeString(notificationType);
        dest.writeString(keyName);
        dest.writeString(value);
        dest.writeString(deepLink);
        dest.writeString(viewBgImage);
    }
}
