/*
 * Holds the settings of one home-screen deal widget: a data source string, a title and a nested
 * Data block with a width and a list of HeroDealItem entries. Field names are mapped from JSON
 * keys through SerializedName. The widget meets the OyoWidgetConfig contract by returning a fixed
 * type string and type number. It moves across Android Parcels by writing the base-class fields
 * first and then its own. Data parcels its list through HeroDealItem.CREATOR, so the three classes
 * share one wire order that reads and writes must keep in step.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HeroDealConfig extends OyoWidgetConfig implements Cloneable {

    /**
     * Mapped from the JSON key data_source; equals treats a null value as matching only another
     * null.
     */
    @SerializedName("data_source")
    public String dataSource;

    public String title;
    public Data data;

    @Override
    public String getType() {
        // The same type key is returned for every instance, paired with the number from
        // getTypeInt.
        return "hero_deal";
    }

    @Override
    public int getTypeInt() {
        return 122;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HeroDealConfig() {
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        // Compares classes rather than using instanceof, so a subclass instance never equals a
        // HeroDealConfig.
        if (other == null || HeroDealConfig.class != other.getClass()) {
            return false;
        }

        HeroDealConfig deal = (HeroDealConfig) other;

        // Compares the base-class id first, then dataSource, title and data. Title and data may be
        // null on either side, and a null matches only another null.
        if (getId() != deal.getId()) {
            return false;
        }
        if (dataSource != null ? !dataSource.equals(deal.dataSource) : deal.dataSource != null) {
            return false;
        }
        if (title != null ? !title.equals(deal.title) : deal.title != null) {
            return false;
        }
        return data != null ? data.equals(deal.data) : deal.data == null;
    }

    public Data getData() {
        return data;
    }

    public String getDataSource() {
        return dataSource;
    }

    public String getTitle() {
        return title;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "HeroDealConfig{" +
                ", id=" + getId() +
                ", dataSource='" + dataSource + '\'' +
                ", title='" + title + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base-class fields go first because the Parcel constructor calls super(in) before reading
        // anything else. dataSource then title must stay in this order on both sides.
        super.writeToParcel(dest, flags);
        dest.writeString(this.dataSource);
        dest.writeString(this.title);
        dest.writeParcelable(this.data, flags);
    }


    public HeroDealConfig(Parcel in) {
        super(in);
        this.dataSource = in.readString();
        this.title = in.readString();
        this.data = in.readParcelable(Data.class.getClassLoader());
    }

    public static final Creator<HeroDealConfig> CREATOR = new Creator<HeroDealConfig>() {
        @Override
        public HeroDealConfig createFromParcel(Parcel source) {
            return new HeroDealConfig(source);
        }

        @Override
        public HeroDealConfig[] newArray(int size) {
            return new HeroDealConfig[size];
        }
    };

    /**
     * Payload of the widget: a width string and the list of deal entries.
     */
    public static class Data implements Parcelable {
        @SerializedName("width")
        public String width;

        @SerializedName("content_list")
        public List<HeroDealItem> contentList = new ArrayList<>();

        @Override
        public int describeContents() {
            return 0;
        }

        public Data() {
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }

            if (other == null || Data.class != other.getClass()) {
                return false;
            }

            Data content = (Data) other;

            // When both lists are null the objects count as equal at once and width is not
            // compared. Otherwise both widths must be null or equal, and the lists are compared
            // element by element with HeroDealItem.equals.
            if (contentList == null || content.contentList == null) {
                return contentList == content.contentList;
            }

            boolean equalWidth =
                    (width == null && content.width == null)
                            || (width != null && width.equals(content.width));

            return contentList.equals(content.contentList) && equalWidth;
        }

        public List<HeroDealItem> getContentList() {
            return contentList;
        }

        public String getWidth() {
            return width;
        }

        public void setContentList(List<HeroDealItem> contentList) {
            this.contentList = contentList;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "contentList=" + contentList +
                    "width=" + width +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The list is written as a typed list and read back with createTypedArrayList and
            // HeroDealItem.CREATOR, followed by width. Both sides must keep the list before the
            // width.
            dest.writeTypedList(this.contentList);
            dest.writeString(this.width);
        }

        public Data(Parcel in) {
            this.contentList = in.createTypedArrayList(HeroDealItem.CREATOR);
            this.width = in.readString();
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel source) {
                return new Data(source);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }

    /**
     * Holds the string constant "half" for a width value; Data.width stays a plain String, so
     * nothing here checks it against this constant.
     */
    public @interface HeroDealWidth {
        String HALF = "half";
    }

}
