/*
 * Parcelable model for an additional charge option: counts, a key, a charge, an availability flag,
 * a list of integer charges and a TimeSlot. writeToParcel and the Parcel constructor must write
 * and read the fields in the same order, and CREATOR rebuilds instances through that constructor.
 */
package com.lormevan.consumer.api.model;

import com.lormevan.consumer.core.api.model.BaseModel;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class AdditionChargeInfo extends BaseModel implements Parcelable {
    public int inventory;
    public String key;
    public int charge;
    public int window;
    public boolean available;
    @SerializedName(value = "charge_info")
    public List<Integer> chargesInfo;

    public TimeSlot slot;

    public AdditionChargeInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.inventory);
        dest.writeString(this.key);
        dest.writeInt(this.charge);
        dest.writeInt(this.window);
        // The flag travels as byte 1 or 0, and the constructor treats any nonzero byte as true.
        dest.writeByte(this.available ? (byte) 1 : (byte) 0);
        dest.writeList(this.chargesInfo);
        dest.writeParcelable(this.slot, flags);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; moving or adding a field on
     * one side only shifts every later read.
     */
    protected AdditionChargeInfo(Parcel in) {
        this.inventory = in.readInt();
        this.key = in.readString();
        this.charge = in.readInt();
        this.window = in.readInt();
        this.available = in.readByte() != 0;
        // readList fills an existing list rather than returning one, so an empty list is created
        // first.
        this.chargesInfo = new ArrayList<Integer>();
        in.readList(this.chargesInfo, Integer.class.getClassLoader());
        // TimeSlot's class loader is needed to resolve the parcelable that writeParcelable stored;
        // a null slot comes back as null.
        this.slot = in.readParcelable(TimeSlot.class.getClassLoader());
    }

    public static final Parcelable.Creator<AdditionChargeInfo> CREATOR = new Parcelable
            .Creator<AdditionChargeInfo>() {
        @Override
        public AdditionChargeInfo createFromParcel(Parcel source) {
            return new AdditionChargeInfo(source);
        }

        @Override
        public AdditionChargeInfo[] newArray(int size) {
            return new AdditionChargeInfo[size];
        }
    };
}
