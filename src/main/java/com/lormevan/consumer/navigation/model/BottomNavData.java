/*
 * Models the bottom navigation bar: the id of the active item and the list of menu entries, mapped
 * from JSON. It can be passed through a Parcel, and the constructor and writeToParcel use the same
 * field order. equals and hashCode compare the same two fields.
 */
package com.lormevan.consumer.navigation.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BottomNavData extends BaseModel implements Parcelable {

    @IntRange(from = 0)
    @SerializedName("active_id")
    public int activeId;

    @Nullable
    @SerializedName("content_list")
    public List<BottomNavMenu> menus;

    public BottomNavData(Parcel in) {
        activeId = in.readInt();
        // Reads the list written by writeTypedList. A null list written on one side comes back as
        // null on the other.
        menus = in.createTypedArrayList(BottomNavMenu.CREATOR);
    }

    public int getActiveId() {
        return activeId;
    }

    public List<BottomNavMenu> getMenus() {
        return menus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(activeId);
        dest.writeTypedList(menus);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BottomNavData> CREATOR = new Creator<BottomNavData>() {
        @Override
        public BottomNavData createFromParcel(Parcel in) {
            return new BottomNavData(in);
        }

        @Override
        public BottomNavData[] newArray(int size) {
            return new BottomNavData[size];
        }
    };

    //--------------------------------------------------------------------------------------------
    // Object methods : hashCode, equals, toString
    //--------------------------------------------------------------------------------------------

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a subclass instance is never equal.
        if (o == null || BottomNavData.class != o.getClass()) return false;

        BottomNavData that = (BottomNavData) o;

        if (activeId != that.activeId) return false;
        // Null menus equal only null menus, and non-null lists are compared element by element.
        return menus != null ? menus.equals(that.menus) : that.menus == null;

    }

    @Override
    public int hashCode() {
        int result = activeId;
        // For example, activeId 2 with null menus hashes to 31 * 2 + 0 = 62.
        result = 31 * result + (menus != null ? menus.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BottomNavData { " +
                "activeId = " + activeId +
                ", menus = " + menus +
                "}";
    }
}
