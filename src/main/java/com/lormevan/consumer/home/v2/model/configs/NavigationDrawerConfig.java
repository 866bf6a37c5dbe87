/*
 * Wraps the navigation drawer's settings: a Data object, read by Gson from the data key, that
 * holds the list of menu widget configs from menu_widgets. Both classes are Parcelable. The outer
 * class writes Data as a nested parcelable, and Data writes its list as a typed list that is
 * rebuilt with the item class's CREATOR. The getters return the stored objects directly.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

public class NavigationDrawerConfig extends BaseModel implements Parcelable {
    public static final Creator<NavigationDrawerConfig> CREATOR =
            new Creator<NavigationDrawerConfig>() {
                @Override
                public NavigationDrawerConfig createFromParcel(Parcel in) {
                    return new NavigationDrawerConfig(in);
                }

                @Override
                public NavigationDrawerConfig[] newArray(int size) {
                    return new NavigationDrawerConfig[size];
                }
            };

    @SerializedName("data")
    private Data data;

    public NavigationDrawerConfig(Parcel in) {
        // Reads Data with its class loader; the Parcel resolves Data's static CREATOR at runtime.
        data = in.readParcelable(Data.class.getClassLoader());
    }

    public Data getData() {
        return data;
    }

    @Override
    public String toString() {
        return "NavigationDrawerConfig{" +
                "data=" + data +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(data, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static nested class, so a Data instance holds no reference to an enclosing
     * NavigationDrawerConfig.
     */
    public static class Data extends BaseModel implements Parcelable {
        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
        @SerializedName("menu_widgets")
        private List<NavigationDrawerItemConfig> menuWidgets;

        public Data(Parcel in) {
            // Pairs with writeTypedList in writeToParcel: items come back through
            // NavigationDrawerItemConfig.CREATOR, and a null list written there reads back as
            // null.
            menuWidgets = in.createTypedArrayList(NavigationDrawerItemConfig.CREATOR);
        }

        public List<NavigationDrawerItemConfig> getMenuWidgets() {
            return menuWidgets;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "menuWidgetList=" + menuWidgets +
                    '}';
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(menuWidgets);
        }

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
