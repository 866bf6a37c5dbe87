/*
 * Describes an image widget section: where its data comes from (data_source, data_url), a title, a
 * payload object held in data, and a load state kept in dataState. It is built either by Gson
 * through the no-argument constructor or from a Parcel. writeToParcel writes the superclass part,
 * then the three strings and the payload, in the order the Parcel constructor reads them back.
 * getType and getTypeInt identify this widget kind with a fixed string and number, and the setters
 * let the title, payload and load state change after construction.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.api.model.OyoQData;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class ImageWidgetSectionConfig extends OyoWidgetConfig {

    public static final Creator<ImageWidgetSectionConfig> CREATOR = new Creator<ImageWidgetSectionConfig>() {
        @Override
        public ImageWidgetSectionConfig createFromParcel(Parcel source) {
            return new ImageWidgetSectionConfig(source);
        }

        @Override
        public ImageWidgetSectionConfig[] newArray(int size) {
            return new ImageWidgetSectionConfig[size];
        }
    };

    @SerializedName("data_source")
    private String dataSource;
    private String title;
    @SerializedName("data_url")
    private String dataUrl;
    /**
     * Starts at 1 until setDataState changes it.
     */
    @DataState
    private int dataState = 1;
    private OyoQData data;

    public ImageWidgetSectionConfig(Parcel source) {
        super(source);
        dataSource = source.readString();
        title = source.readString();
        dataUrl = source.readString();
        // The payload is read with its own class's loader so the Parcel can find that class's
        // creator. A null payload written by writeToParcel reads back as null.
        data = (OyoQData) source.readParcelable(OyoQData.class.getClassLoader());

    }

    public ImageWidgetSectionConfig(){}

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ImageWidgetSectionConfig that = (ImageWidgetSectionConfig) o;
        // Compares field by field, and two null strings or two null payloads count as equal. It
        // compares only this class's fields, not the superclass's.
        return dataState == that.dataState && ((dataSource != null) ?
                dataSource.equals(that.dataSource) : (that.dataSource == null)) && ((
                title != null) ?
                title.equals(that.title) : (that.title == null)) && ((dataUrl != null) ?
                dataUrl.equals(that.dataUrl) : (that.dataUrl == null)) && ((data != null) ?
                data.equals(that.data) : (that.data == null));

    }

    @Override
    public int hashCode() {
        // Combines the same five fields that equals compares, each null counted as 0, using
        // multiply-by-31 mixing, so equal objects get equal hashes.
        int result = (dataSource != null) ? dataSource.hashCode() : 0;
        result = 31 * result + ((title != null) ? title.hashCode() : 0);
        result = 31 * result + ((dataUrl != null) ? dataUrl.hashCode() : 0);
        result = 31 * result + ((data != null) ? data.hashCode() : 0);
        result = 31 * result + dataState;
        return result;
    }

    public OyoQData getData() {
        return data;
    }

    public int getDataState() {
        return dataState;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int getTypeInt() {
        return 136;
    }

    @Override
    public String getType() {
        return "image_widget";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDataState(int dataState) {
        this.dataState = dataState;
    }

    public void setData(OyoQData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "ImageWidgetSectionConfig{" +
                "dataSource='" + dataSource + '\'' +
                ", title='" + title + '\'' +
                ", dataUrl='" + dataUrl + '\'' +
                ", data=" + data +
                ", dataState=" + dataState +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order must match the Parcel constructor exactly: dataSource, title, dataUrl, then
        // the payload.
        dest.writeString(dataSource);
        dest.writeString(title);
        dest.writeString(dataUrl);
        dest.writeParcelable(data, flags);
    }
}
