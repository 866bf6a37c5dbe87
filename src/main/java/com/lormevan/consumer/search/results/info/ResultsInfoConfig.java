package com.lormevan.consumer.search.results.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of the no-result state flags and the error text; the parcel layout is the field order below, so
 * writeToParcel and the Parcel constructor must change together.
 */
public class ResultsInfoConfig implements Parcelable {

    public boolean availableOutside;
    public boolean shortlistMode;
    public boolean filterApplied;
    public boolean corporateLimit;
    public boolean withinCorporateLimit;
    public boolean coupleFriendly;
    public boolean hideCorporateWidget;
    public boolean showError;
    public String text;

    public ResultsInfoConfig() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each boolean goes out as one byte, 1 or 0, in declaration order; the reader treats any
        // non-zero byte as true.
        dest.writeByte((byte) (this.availableOutside ? 1 : 0));
        dest.writeByte((byte) (this.shortlistMode ? 1 : 0));
        dest.writeByte((byte) (this.filterApplied ? 1 : 0));
        dest.writeByte((byte) (this.corporateLimit ? 1 : 0));
        dest.writeByte((byte) (this.withinCorporateLimit ? 1 : 0));
        dest.writeByte((byte) (this.coupleFriendly ? 1 : 0));
        dest.writeByte((byte) (this.hideCorporateWidget ? 1 : 0));
        dest.writeByte((byte) (this.showError ? 1 : 0));
        dest.writeString(this.text);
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

    /**
     * Reads back in exactly the order writeToParcel wrote; reordering either side shifts every
     * later field.
     */
    public ResultsInfoConfig(Parcel in) {
        this.availableOutside = in.readByte() != 0;
        this.shortlistMode = in.readByte() != 0;
        this.filterApplied = in.readByte() != 0;
        this.corporateLimit = in.readByte() != 0;
        this.withinCorporateLimit = in.readByte() != 0;
        this.coupleFriendly = in.readByte() != 0;
        this.hideCorporateWidget = in.readByte() != 0;
        this.showError = in.readByte() != 0;
        this.text = in.readString();
    }

}
