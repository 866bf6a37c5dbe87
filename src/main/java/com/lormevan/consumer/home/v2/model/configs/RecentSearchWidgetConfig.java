/*
 * Configures a widget that lists recent searches: a title, a data source string and a list of
 * RecentSearchWidgetItem entries, on top of the id and state handled by OyoWidgetConfig. getType
 * and getTypeInt return fixed identifiers for this kind of widget. Parceling lets the superclass
 * write or read its own part first, then the title, the item list and the data source. The Parcel
 * constructor must read in that exact order.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.ArrayList;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

public class RecentSearchWidgetConfig extends OyoWidgetConfig {

    public String title;
    @SerializedName("data_source") public String dataSource;
    public ArrayList<RecentSearchWidgetItem> itemConfigs;
    /** The widget's display settings as sent, such as its "orientation"; not parcelled. */
    public JsonElement data;

    public RecentSearchWidgetConfig() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || RecentSearchWidgetConfig.class != obj.getClass()) {
            return false;
        }

        RecentSearchWidgetConfig recentSearchWidgetConfig = (RecentSearchWidgetConfig) obj;

        // Widget ids are compared first as ints, so two configs with different ids are never
        // equal, even when their titles and items match.
        if (getId() != recentSearchWidgetConfig.getId()) {
            return false;
        }

        if (title != null ? !title.equals(recentSearchWidgetConfig.title)
                : recentSearchWidgetConfig.title != null) {
            return false;
        }

        // ArrayList.equals compares the sizes and then each element in order through
        // RecentSearchWidgetItem.equals.
        return itemConfigs != null ? itemConfigs.equals(recentSearchWidgetConfig.itemConfigs)
                : recentSearchWidgetConfig.itemConfigs == null;
    }

    public ArrayList<RecentSearchWidgetItem> getItemConfigs() {
        return itemConfigs;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        return "recent_search";
    }

    @Override
    public int getTypeInt() {
        return 132;
    }

    @Override
    public void setId(int id) {
        super.setId(id);
    }

    public void setItemConfigs(ArrayList<RecentSearchWidgetItem> itemConfigs) {
        this.itemConfigs = itemConfigs;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "RecentSearchWidgetConfig{"
                + ", id=" + getId()
                + ", title='" + title + '\''
                + ", itemConfigs=" + itemConfigs
                + '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part is written first, matching the Parcel constructor, which calls
        // super(in) before reading its own fields.
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        // writeList stores each element's type along with its data. This is why the reader must
        // supply a class loader that can load RecentSearchWidgetItem.
        dest.writeList(this.itemConfigs);
        dest.writeString(this.dataSource);
    }

    public RecentSearchWidgetConfig(Parcel in) {
        super(in);
        this.title = in.readString();
        // readList fills an existing list, so it needs one to add to
        this.itemConfigs = new ArrayList<>();
        in.readList(itemConfigs,RecentSearchWidgetItem.class.getClassLoader());
        // dataSource is read last because writeToParcel writes it after the list.
        this.dataSource = in.readString();
    }

    public static final Parcelable.Creator<RecentSearchWidgetConfig> CREATOR = new Parcelable.Creator<RecentSearchWidgetConfig>() {
        @Override
        public RecentSearchWidgetConfig createFromParcel(Parcel source) {
            return new RecentSearchWidgetConfig(source);
        }

        @Override
        public RecentSearchWidgetConfig[] newArray(int size) {
            return new RecentSearchWidgetConfig[size];
        }
    };
}
