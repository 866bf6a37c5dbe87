/*
 * Configures a bottom sheet widget with a data source string and a BottomWidgetData payload, added
 * to the OyoWidgetConfig fields. The Parcel constructor and writeToParcel handle the superclass
 * first and then dataSource and data, in matching order. equals also checks the id from getId,
 * while hashCode uses only dataSource and data. Equal configs still get equal hashes, because they
 * share those two fields.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import com.google.gson.annotations.SerializedName;

public class BottomWidgetConfig extends OyoWidgetConfig {

    @SerializedName("data_source")
    private String dataSource;

    private BottomWidgetData data;

    /**
     * Leaves dataSource and data null until the setters or a deserializer fill them.
     */
    public BottomWidgetConfig() {
        super();
    }

    public BottomWidgetConfig(Parcel in) {
        super(in);
        dataSource = in.readString();
        data = in.readParcelable(BottomWidgetData.class.getClassLoader());
    }

    public static final Parcelable.Creator<BottomWidgetConfig> CREATOR = new Parcelable.Creator<BottomWidgetConfig>() {
        @Override
        public BottomWidgetConfig createFromParcel(Parcel source) {
            return new BottomWidgetConfig(source);
        }

        @Override
        public BottomWidgetConfig[] newArray(int size) {
            return new BottomWidgetConfig[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        BottomWidgetConfig that = (BottomWidgetConfig) o;

        // Checks the ids first, so two configs with the same payload but different ids are
        // unequal.
        if (getId() != that.getId()) return false;
        if (dataSource != null ? !dataSource.equals(that.dataSource) : that.dataSource != null)
            return false;
        return data != null ? data.equals(that.data) : that.data == null;

    }

    public BottomWidgetData getData() {
        return data;
    }

    public String getDataSource() {
        return dataSource;
    }

    @Override
    public int hashCode() {
        // Leaving the id out still agrees with equals, since equal configs share dataSource and
        // data. Example: with both null the result is 31 * 0 + 0 = 0.
        int result = dataSource != null ? dataSource.hashCode() : 0;
        result = 31 * result + (data != null ? data.hashCode() : 0);
        return result;
    }

    public void setData(BottomWidgetData data) {
        this.data = data;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public String toString() {
        return "BottomWidgetConfig{" +
                ", id=" + getId() +
                ", dataSource='" + dataSource + '\'' +
                ", data=" + data +
                '}';
    }

    @Override
    public String getType() {
        return "bottom_sheet";
    }

    @Override
    public int getTypeInt() {
        return 133;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass must write before this class does, to mirror super(in) in the Parcel
        // constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(dataSource);
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
