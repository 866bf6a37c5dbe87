/*
 * Carries eight boolean flags and an error message for the search results info state, and moves
 * them through an Android Parcel. Writing and reading follow one fixed field order: the eight
 * flags as single bytes, then the message string.
 */
package com.lormevan.consumer.search.results.info;

import android.os.Parcel;
import android.os.Parcelable;

public class ResultsInfoConfig implements Parcelable {

    public boolean error;
    public boolean noResults;
    public boolean showShortlisted;
    public boolean filterApplied;
    public boolean corporateMode;
    public boolean corporateWallet;
    public boolean coupleCollectionApplied;
    public boolean microStay;
    public String errorMessage;

    public ResultsInfoConfig() {
    }

    @Override
    public int describeContents() {
        // Zero reports that no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each flag becomes one byte, 1 for true and 0 for false; this order must match the reads
        // in the Parcel constructor, or values land in the wrong fields.
        dest.writeByte((byte) (this.error ? 1 : 0));
        dest.writeByte((byte) (this.noResults ? 1 : 0));
        dest.writeByte((byte) (this.showShortlisted ? 1 : 0));
        dest.writeByte((byte) (this.filterApplied ? 1 : 0));
        dest.writeByte((byte) (this.corporateMode ? 1 : 0));
        dest.writeByte((byte) (this.corporateWallet ? 1 : 0));
        dest.writeByte((byte) (this.coupleCollectionApplied ? 1 : 0));
        dest.writeByte((byte) (this.microStay ? 1 : 0));
        dest.writeString(this.errorMessage);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<ResultsInfoConfig> CREATOR = new Parcelable.Creator<ResultsInfoConfig>() {

        @Override
        public ResultsInfoConfig createFromParcel(Parcel source) {
            return new ResultsInfoConfig(source);
        }

        @Override
        public ResultsInfoConfig[] newArray(int size) {
            return new ResultsInfoConfig[size];
        }
    };

    public ResultsInfoConfig(Parcel in) {
        // Any nonzero byte reads as true, so a written 1 comes back as true and a written 0 as
        // false.
        this.error = in.readByte() != 0;
        this.noResults = in.readByte() != 0;
        this.showShortlisted = in.readByte() != 0;
        this.filterApplied = in.readByte() != 0;
        this.corporateMode = in.readByte() != 0;
        this.corporateWallet = in.readByte() != 0;
        this.coupleCollectionApplied = in.readByte() != 0;
        this.microStay = in.readByte() != 0;
        this.errorMessage = in.readString();
    }

}
