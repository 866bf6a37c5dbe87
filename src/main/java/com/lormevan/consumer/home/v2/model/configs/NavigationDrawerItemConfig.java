/*
 * Describes one entry of the navigation drawer: its id, type string, title, data source and URL,
 * and a Data block holding a list of NavigationDrawerListItemConfig rows. getItemViewType turns
 * the type string into an integer view type, and getCopy makes a shallow duplicate. equals decides
 * whether two entries match by type, title, id and refresh flag. The entry is Parcelable, and its
 * Parcel constructor reads fields in exactly the order writeToParcel writes them.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.DebugLogger2;
import unnamed.StringUtils4;
import com.google.gson.annotations.SerializedName;

public class NavigationDrawerItemConfig implements Parcelable, Cloneable {

    @SerializedName(value = "data")
    public Data data;

    @SerializedName(value = "id")
    public int id;

    @SerializedName(value = "type")
    public String type;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "data_source")
    public String dataSource;

    @SerializedName(value = "data_url")
    public String dataUrl;

    /**
     * Not mapped from JSON and not written to the parcel, so an entry rebuilt from a Parcel always
     * has it false. equals does compare it.
     */
    public boolean shouldRefresh;

    public NavigationDrawerItemConfig() {}

    public NavigationDrawerItemConfig(Parcel in) {
        this.data = in.readParcelable(Data.class.getClassLoader());
        this.id = in.readInt();
        this.type = in.readString();
        this.title = in.readString();
        this.dataSource = in.readString();
        this.dataUrl = in.readString();
    }

    /**
     * Shallow copy: the Data object and its content list are shared with the original, so a change
     * to the rows shows up in both.
     */
    public NavigationDrawerItemConfig getCopy() {
        NavigationDrawerItemConfig config = new NavigationDrawerItemConfig();
        config.setId(id);
        config.setShouldRefresh(shouldRefresh);
        config.setTitle(title);
        config.setData(data);
        config.setDataSource(dataSource);
        config.setDataUrl(dataUrl);
        config.setType(type);
        return config;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setId(Integer integer) {
        id = integer;
    }

    /**
     * Returns the int field boxed as an Integer.
     */
    public Integer getId() {
        return id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDataSource() {
        return dataSource;
    }

    public void setDataSource(String dataSource) {
        this.dataSource = dataSource;
    }

    public String getDataUrl() {
        return dataUrl;
    }

    public void setDataUrl(String dataUrl) {
        this.dataUrl = dataUrl;
    }

    /**
     * Maps the type string to a view type number; for example, "menu_section_wallets" gives 4 and
     * "menu_section_shimmer" gives 10. A String switch on a null type throws NullPointerException,
     * so type must be set before this is called.
     */
    public int getItemViewType() {
        int viewType;
        switch (type) {
            case "menu_section":
                viewType = 0;
                break;

            case "menu_section_header":
                viewType = 1;
                break;

            case "menu_section_footer":
                viewType = 2;
                break;

            case "menu_section_wizard":
                viewType = 3;
                break;

            case "menu_section_wallets":
                viewType = 4;
                break;

            case "menu_section_shimmer":
                viewType = 10;
                break;

            case "sub_menu_cash":
                viewType = 6;
                break;

            default:
                // unknown types are logged and shown as a plain section
                DebugLogger2.logWithTag("INVALID TYPE", type);
                viewType = 0;
                break;
        }
        return viewType;
    }

    public void setShouldRefresh(boolean shouldRefresh) {
        this.shouldRefresh = shouldRefresh;
    }

    @Override
    public boolean equals(Object o) {
        // Requires exactly the same class, so an instance of a subclass never equals a plain
        // instance.
        if (o != null && NavigationDrawerItemConfig.class == o.getClass()) {
            NavigationDrawerItemConfig c = (NavigationDrawerItemConfig) o;
            // Compares type, title, id and shouldRefresh, with null-tolerant string checks. The
            // non-short-circuit & evaluates every check. data, dataSource and dataUrl are not part
            // of equality.
            return StringUtils4.equalsSafe(type, c.getType()) & (StringUtils4.equalsSafe(title, c.getTitle())
                    & id == c.id & shouldRefresh == c.shouldRefresh);
        }
        return false;
    }

    @Override
    public String toString() {
        return "NavigationDrawerItemConfig{" +
                "data=" + data +
                ", id=" + id +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", dataSource='" + dataSource + '\'' +
                '}';
    }

    public static final Parcelable.Creator<NavigationDrawerItemConfig> CREATOR =
            new Parcelable.Creator<NavigationDrawerItemConfig>() {
                @Override
                public NavigationDrawerItemConfig createFromParcel(Parcel source) {return new NavigationDrawerItemConfig(source);}

                @Override
                public NavigationDrawerItemConfig[] newArray(int size) {return new NavigationDrawerItemConfig[size];}
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor. shouldRefresh is not part of the parcel.
        dest.writeParcelable(this.data, flags);
        dest.writeInt(this.id);
        dest.writeString(this.type);
        dest.writeString(this.title);
        dest.writeString(this.dataSource);
        dest.writeString(this.dataUrl);
    }

    /**
     * Holds the rows shown inside this entry, parsed from content_list.
     */
    public static class Data implements Parcelable {

        @SerializedName(value = "content_list")
        public ArrayList<NavigationDrawerListItemConfig> contentList;

        public ArrayList<NavigationDrawerListItemConfig> getContentList() {
            return contentList;
        }

        public void setContentList(ArrayList<NavigationDrawerListItemConfig> contentList) {
            this.contentList = contentList;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "contentList=" + contentList +
                    '}';
        }

        public Data(Parcel in) {
            // Rebuilds the rows with the row CREATOR, pairing with writeTypedList in
            // writeToParcel.
            contentList = in.createTypedArrayList(NavigationDrawerListItemConfig.CREATOR);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in)               {return new Data(in);}

            @Override
            public Data[] newArray(int size)                      {return new Data[size];}
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            parcel.writeTypedList(contentList);
        }
    }
}
