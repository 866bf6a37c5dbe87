/*
 * Parcelable coupon cell for a tier plan: an availability flag, a count and a list of Double
 * values. These are parceled as a byte, an int and an untyped list, in that order.
 * TierPlanCouponInfo holds a list of these and rebuilds them through CREATOR.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.ArrayList;
import java.util.List;

public class TierCouponModel extends BaseModel implements Parcelable {

    public boolean available;
    public int count;
    public List<Double>values;

    public TierCouponModel(Parcel in) {
        available = in.readByte() != 0;
        count = in.readInt();
        values = new ArrayList<>();
        // readList appends into the list created just above and uses Double's class loader for
        // each element, so values is never null after unparceling.
        in.readList(values, Double.class.getClassLoader());
    }

    public static final Creator<TierCouponModel> CREATOR = new Creator<TierCouponModel>() {
        @Override
        public TierCouponModel createFromParcel(Parcel in) {
            return new TierCouponModel(in);
        }

        @Override
        public TierCouponModel[] newArray(int size) {
            return new TierCouponModel[size];
        }
    };

    public int getCount() {
        return count;
    }

    public List<Double> getValues() {
        return values;
    }

    public boolean isAvailable() {
        return available;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // true is stored as byte 1 and false as 0, and read back with the != 0 test.
        dest.writeByte((byte) (available ? 1 : 0));
        dest.writeInt(count);
        dest.writeList(values);
    }
}
