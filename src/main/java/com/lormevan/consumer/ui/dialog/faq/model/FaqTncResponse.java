/*
 * Holds a list of Faq entries and a list of terms-and-conditions strings, filled by Gson (the
 * strings from the "tnc" key) and passed between Android components as a Parcelable. writeToParcel
 * and the Parcel constructor share one layout: for each list a presence byte followed by its
 * contents, faqs first and then terms. Both sides must change together, or reading shifts onto the
 * wrong bytes.
 */
package com.lormevan.consumer.ui.dialog.faq.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.oyowizard.model.Faq;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class FaqTncResponse extends BaseModel implements Parcelable {
    private List<Faq> faqs;

    @SerializedName("tnc")
    private ArrayList<String> termAndConditions;

    /**
     * Reads in the same order writeToParcel wrote; a 0x00 flag restores null rather than an empty
     * list, so a null list and an empty list stay distinct.
     */
    public FaqTncResponse(Parcel in) {
        if (in.readByte() == 0x01) {
            faqs = new ArrayList<>();
            // Faq's class loader is passed so readList can rebuild the Faq elements.
            in.readList(faqs, Faq.class.getClassLoader());
        } else {
            faqs = null;
        }
        if (in.readByte() == 0x01) {
            termAndConditions = new ArrayList<>();
            in.readList(termAndConditions, String.class.getClassLoader());
        } else {
            termAndConditions = null;
        }
    }

    public List<Faq> getFaqs() {
        return faqs;
    }

    public ArrayList<String> getTermAndConditions() {
        return termAndConditions;
    }

    public void setFaqs(List<Faq> faqs) {
        this.faqs = faqs;
    }

    public void setTermAndConditions(ArrayList<String> termAndConditions) {
        this.termAndConditions = termAndConditions;
    }

    /**
     * The 0x01 or 0x00 marker before each list is what lets the constructor tell a present list
     * from null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (faqs == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(faqs);
        }
        if (termAndConditions == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(termAndConditions);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the Android framework to rebuild instances from a Parcel; newArray only allocates an
     * array of the given size.
     */
    public static final Parcelable.Creator<FaqTncResponse> CREATOR = new Parcelable.Creator<FaqTncResponse>() {
        @Override
        public FaqTncResponse createFromParcel(Parcel in) {
            return new FaqTncResponse(in);
        }

        @Override
        public FaqTncResponse[] newArray(int size) {
            return new FaqTncResponse[size];
        }
    };
}
