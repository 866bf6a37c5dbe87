/*
 * Parcelable terms-and-conditions entry holding a single title. OyoWizardResponse stores these in
 * a list and rebuilds them through CREATOR.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class TNCWizard extends BaseModel implements Parcelable{

    public String title;

    public TNCWizard(Parcel in) {
        // The only constructor reads back the one string that writeToParcel writes.
        title = in.readString();
    }

    public static final Creator<TNCWizard> CREATOR = new Creator<TNCWizard>() {
        @Override
        public TNCWizard createFromParcel(Parcel in) {
            return new TNCWizard(in);
        }

        @Override
        public TNCWizard[] newArray(int size) {
            return new TNCWizard[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
    }
}
