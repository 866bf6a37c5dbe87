/*
 * One city tile of the home page's cities widget: the city's id, name and image, a subtitle, its place in
 * the list, and the initials and colour shown while its image is missing. Its view type tells a city
 * (2) from the "Nearby" (1) and "All Cities" (3) tiles.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class CityWidgetConfig extends OyoWidgetConfig {

    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("title")
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    @SerializedName("city_id")
    private int cityId;
    private int typeInt;
    private int positionInList;
    private String fallbackText;
    private int fallbackColor;

    public CityWidgetConfig(String imageUrl, String title, String subTitle) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.subTitle = subTitle;
    }

    protected CityWidgetConfig(Parcel in) {
        super(in);
        imageUrl = in.readString();
        title = in.readString();
        subTitle = in.readString();
        cityId = in.readInt();
        typeInt = in.readInt();
        positionInList = in.readInt();
        fallbackText = in.readString();
        fallbackColor = in.readInt();
    }

    @Override
    public String getType() {
        return "city";
    }

    @Override
    public int getTypeInt() {
        return typeInt;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public int getCityId() {
        return cityId;
    }

    public int getPositionInList() {
        return positionInList;
    }

    public String getFallbackText() {
        return fallbackText;
    }

    public int getFallbackColor() {
        return fallbackColor;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setTypeInt(int typeInt) {
        this.typeInt = typeInt;
    }

    public void setPositionInList(int positionInList) {
        this.positionInList = positionInList;
    }

    /** The initials and colour resource shown while the city has no image. */
    public void setFallbackData(String fallbackText, int fallbackColor) {
        this.fallbackText = fallbackText;
        this.fallbackColor = fallbackColor;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(imageUrl);
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeInt(cityId);
        dest.writeInt(typeInt);
        dest.writeInt(positionInList);
        dest.writeString(fallbackText);
        dest.writeInt(fallbackColor);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CityWidgetConfig> CREATOR = new Creator<CityWidgetConfig>() {
        @Override
        public CityWidgetConfig createFromParcel(Parcel source) {
            return new CityWidgetConfig(source);
        }

        @Override
        public CityWidgetConfig[] newArray(int size) {
            return new CityWidgetConfig[size];
        }
    };
}
