/*
 * A parcelable menu entry with an id, name, price, discount, food type, quantity, category
 * position and beverage flag. Identity rests on id alone: equals and hashCode use only id, so two
 * items with the same id but different quantities are equal and collide in sets and maps.
 * getViewType returns 0 for id -1 and 1 otherwise. The Parcel constructor and writeToParcel share
 * one field order, in which discount comes last.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.foodMenu.model.BaseMenuItem;

import com.google.gson.annotations.SerializedName;

public class MenuItem extends BaseMenuItem implements Parcelable {

    public static final String TYPE_VEG = "Veg";

    public int id;
    public String name;
    public double price;
    public double discount;
    @SerializedName("food_type")
    public String foodType;
    public int quantity;
    public int categoryPosition;
    public boolean isBeverage;

    /**
     * No-argument constructor for building an item field by field; the Parcel constructor is the
     * other way to create one.
     */
    public MenuItem() {

    }

    public MenuItem(Parcel in) {

        id = in.readInt();
        name = in.readString();
        price = in.readDouble();
        foodType = in.readString();
        quantity = in.readInt();
        categoryPosition = in.readInt();
        // The boolean travels as a byte, 1 for true and 0 for false, matching what writeToParcel
        // writes.
        isBeverage = in.readByte() != 0;
        discount = in.readDouble();

    }

    @Override
    public int getViewType() {
        // Only an id of exactly -1 gives view type 0; every other id, including 0, gives 1.
        return id == -1 ? 0 : 1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;

        MenuItem menuItem = (MenuItem) o;

        // Only id is compared, so name, price, quantity and the other fields do not affect
        // equality.
        return id == menuItem.id;

    }

    @Override
    public int hashCode() {
        // Uses the same single field as equals, which keeps equal items in the same hash bucket.
        return id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeInt(id);
        dest.writeString(name);
        dest.writeDouble(price);
        dest.writeString(foodType);
        dest.writeInt(quantity);
        dest.writeInt(categoryPosition);
        dest.writeByte((byte) (isBeverage ? 1 : 0));
        // discount is written after the beverage byte, so the reader has to read it last as well.
        dest.writeDouble(discount);

    }

    public static final Creator<MenuItem> CREATOR = new Creator<MenuItem>() {
        @Override
        public MenuItem createFromParcel(Parcel in) {
            return new MenuItem(in);
        }

        @Override
        public MenuItem[] newArray(int size) {
            return new MenuItem[size];
        }
    };

}
