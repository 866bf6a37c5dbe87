package com.lormevan.consumer.search.results.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable holder of eight flags and one text; the parcel layout is the field order below, so
 * writeToParcel and the Parcel constructor must change together.
 */
public class ResultsInfoConfig implements Parcelable {

    public boolean flagOne;
    public boolean flagTwo;
    public boolean flagThree;
    public boolean flagFour;
    public boolean flagFive;
    public boolean flagSix;
    public boolean flagSeven;
    public boolean flagEight;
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
        dest.writeByte((byte) (this.flagOne ? 1 : 0));
        dest.writeByte((byte) (this.flagTwo ? 1 : 0));
        dest.writeByte((byte) (this.flagThree ? 1 : 0));
        dest.writeByte((byte) (this.flagFour ? 1 : 0));
        dest.writeByte((byte) (this.flagFive ? 1 : 0));
        dest.writeByte((byte) (this.flagSix ? 1 : 0));
        dest.writeByte((byte) (this.flagSeven ? 1 : 0));
        dest.writeByte((byte) (this.flagEight ? 1 : 0));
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
        this.flagOne = in.readByte() != 0;
        this.flagTwo = in.readByte() != 0;
        this.flagThree = in.readByte() != 0;
        this.flagFour = in.readByte() != 0;
        this.flagFive = in.readByte() != 0;
        this.flagSix = in.readByte() != 0;
        this.flagSeven = in.readByte() != 0;
        this.flagEight = in.readByte() != 0;
        this.text = in.readString();
    }

}
