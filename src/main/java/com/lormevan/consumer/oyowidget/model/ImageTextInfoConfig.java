/*
 * A card of an image, a header, a title, a message, a sub-message, a date and a call to action, on a
 * background colour; the notification centre builds one for each inbox message. A header colour of -1
 * and sizes of 0 leave the layout's own.
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class ImageTextInfoConfig extends OyoWidgetConfig {

    @SerializedName("header")
    private String header;
    @SerializedName("header_txt_color")
    private int headerTxtColor = -1;
    @SerializedName("header_txt_size")
    private float headerTxtSize;
    @SerializedName("img_ratio")
    private float imgRatio;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("message")
    private String message;
    @SerializedName("sub_message")
    private String subMessage;
    @SerializedName("date_time")
    private String dateTime;
    @SerializedName("cta_text")
    private String ctaText;
    @SerializedName("bg_color")
    private int bgColor;

    public ImageTextInfoConfig() {
    }

    protected ImageTextInfoConfig(Parcel in) {
        super(in);
        header = in.readString();
        headerTxtColor = in.readInt();
        headerTxtSize = in.readFloat();
        imgRatio = in.readFloat();
        imageUrl = in.readString();
        title = in.readString();
        message = in.readString();
        subMessage = in.readString();
        dateTime = in.readString();
        ctaText = in.readString();
        bgColor = in.readInt();
    }

    @Override
    public String getType() {
        return "image_text_info_widget";
    }

    @Override
    public int getTypeInt() {
        return 124;
    }

    public String getHeader() {
        return header;
    }

    public int getHeaderTxtColor() {
        return headerTxtColor;
    }

    public float getHeaderTxtSize() {
        return headerTxtSize;
    }

    public float getImgRatio() {
        return imgRatio;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getCtaText() {
        return ctaText;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }

    public void setCtaText(String ctaText) {
        this.ctaText = ctaText;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(header);
        dest.writeInt(headerTxtColor);
        dest.writeFloat(headerTxtSize);
        dest.writeFloat(imgRatio);
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(message);
        dest.writeString(subMessage);
        dest.writeString(dateTime);
        dest.writeString(ctaText);
        dest.writeInt(bgColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageTextInfoConfig> CREATOR = new Creator<ImageTextInfoConfig>() {
        @Override
        public ImageTextInfoConfig createFromParcel(Parcel source) {
            return new ImageTextInfoConfig(source);
        }

        @Override
        public ImageTextInfoConfig[] newArray(int size) {
            return new ImageTextInfoConfig[size];
        }
    };
}
