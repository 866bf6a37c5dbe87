/*
 * Describes a blank spacer widget: its orientation and its size, given either in dp or in pixels,
 * read from JSON and carried between components as a Parcelable. The setters keep the two size
 * fields exclusive, so setting one clears the other. The Parcel code writes and reads the parent's
 * fields first, then dp, pixels and orientation, in the same order both ways.
 */
package com.lormevan.consumer.referral.milestone.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SpaceWidgetConfig extends BaseReferralWidgetConfig implements Parcelable {

    @SerializedName("space_orientation")
    public int spaceOrientation;

    @SerializedName("space_in_dp")
    public int spaceInDp;


    @SerializedName("space_in_pix")
    public int spaceInPix;

    @Override
    public String getType() {
        return "space_widget";
    }

    @Override
    public int getTypeInt() {
        return 148;
    }

    public SpaceWidgetConfig() {
    }

    // Getters
    public int getSpaceInDp() {
        return spaceInDp;
    }

    public int getSpaceInPix() {
        return spaceInPix;
    }

    public int getSpaceOrientation() {
        return spaceOrientation;
    }

    // Setters
    public void setSpaceInDp(int spaceInDp) {
        this.spaceInDp = spaceInDp;
        // Setting a dp size clears the pixel size, so setSpaceInDp(16) leaves spaceInDp at 16 and
        // spaceInPix at 0; setSpaceInPix works the same way in reverse.
        this.spaceInPix = 0;
    }

    public void setSpaceInPix(int spaceInPix) {
        this.spaceInPix = spaceInPix;
        this.spaceInDp = 0;
    }

    public void setSpaceOrientation(int spaceOrientation) {
        this.spaceOrientation = spaceOrientation;
    }

    // Parcelable implementation
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Allowed values for spaceOrientation; because an unset int field is 0, the default is
     * VERTICAL.
     */
    public @interface SpaceOrientation {
        int VERTICAL = 0;
        int HORIZONTAL = 1;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.spaceInDp);
        dest.writeInt(this.spaceInPix);
        dest.writeInt(this.spaceOrientation);
    }

    public SpaceWidgetConfig(Parcel in) {
        // The parent reads its own fields first, matching the order in which writeToParcel wrote
        // them.
        super(in);
        this.spaceInDp = in.readInt();
        this.spaceInPix = in.readInt();
        this.spaceOrientation = in.readInt();
    }

    public static final Creator<SpaceWidgetConfig> CREATOR = new Creator<SpaceWidgetConfig>() {
        @Override
        public SpaceWidgetConfig createFromParcel(Parcel source) {
            return new SpaceWidgetConfig(source);
        }

        @Override
        public SpaceWidgetConfig[] newArray(int size) {
            return new SpaceWidgetConfig[size];
        }
    };
}
