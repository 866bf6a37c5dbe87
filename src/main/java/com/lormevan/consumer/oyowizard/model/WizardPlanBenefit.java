/*
 * Holds a title, a header and a list of BenefitItemData entries, each with a getter and a setter.
 * The object travels through a Parcel as title, then the typed list, then the header.
 */
package com.lormevan.consumer.oyowizard.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.util.List;

public class WizardPlanBenefit extends BaseModel implements Parcelable {
    public String title;
    public List<BenefitItemData>data;
    public String header;

    public WizardPlanBenefit(Parcel in) {
        this.title = in.readString();
        // writeTypedList stores entries without class names, so they can only be rebuilt with
        // BenefitItemData.CREATOR. Every element must therefore be a BenefitItemData. The header
        // is read after the list because it was written after it.
        this.data = in.createTypedArrayList(BenefitItemData.CREATOR);
        this.header = in.readString();
    }

    public static final Creator<WizardPlanBenefit> CREATOR = new Creator<WizardPlanBenefit>() {
        @Override
        public WizardPlanBenefit createFromParcel(Parcel in) {
            return new WizardPlanBenefit(in);
        }

        @Override
        public WizardPlanBenefit[] newArray(int size) {
            return new WizardPlanBenefit[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<BenefitItemData> getData() {
        return data;
    }

    /**
     * Stores the caller's list reference as it is. Later changes to that list show up through
     * getData and in the next writeToParcel.
     */
    public void setData(List<BenefitItemData> data) {
        this.data = data;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeTypedList(data);
        dest.writeString(header);
    }
}
