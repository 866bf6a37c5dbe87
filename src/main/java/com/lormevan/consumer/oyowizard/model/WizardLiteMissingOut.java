/*
 * Holds a title, a subtitle and a list of benefit strings. All three pass through a Parcel in that
 * order.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

public class WizardLiteMissingOut extends BaseModel implements Parcelable {

    public String title;
    public String subtitle;

    public List<String> benefits;

    public WizardLiteMissingOut(Parcel in) {
        title = in.readString();
        subtitle = in.readString();
        // createStringArrayList mirrors writeStringList. A list written as null comes back null
        // rather than empty, so getBenefits can return either.
        benefits = in.createStringArrayList();
    }

    public static final Creator<WizardLiteMissingOut> CREATOR = new Creator<WizardLiteMissingOut>() {
        @Override
        public WizardLiteMissingOut createFromParcel(Parcel in) {
            return new WizardLiteMissingOut(in);
        }

        @Override
        public WizardLiteMissingOut[] newArray(int size) {
            return new WizardLiteMissingOut[size];
        }
    };

    public List<String> getBenefits() {
        return benefits;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeStringList(benefits);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
