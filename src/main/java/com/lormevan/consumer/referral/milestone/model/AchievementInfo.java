/*
 * Parcelable model for one milestone achievement: icon code and colours, a blur-circle flag,
 * amount and label text, achieved and target counts, and a deeplink. Fields with annotations take
 * their JSON names; type, amount, label, achieved and target use their own names. equals and
 * hashCode cover every field except deeplinkUrl, so two items that differ only in their link
 * compare equal and hash alike. The parcel constructor and writeToParcel share one fixed order.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class AchievementInfo extends BaseModel implements Parcelable {

    public String type;

    @SerializedName("ic_code")
    public String iconCode;

    @SerializedName("ic_code_clr")
    public String icCodeColor;

    @SerializedName("highlight_color")
    public String highLightColor;

    /**
     * In a parcel this boolean travels as a byte, 1 for true and 0 for false.
     */
    @SerializedName("in_blur")
    public boolean inBlurCircle;

    @SerializedName("in_blur_clr")
    public String inBlurCircleColor;

    public String amount;

    public String label;

    /**
     * achieved and target are plain ints with no range checks in this class.
     */
    public int achieved;

    public int target;

    @SerializedName("achieved_label")
    public String achievedLabel;
    @SerializedName("ic_link")
    public String deeplinkUrl;


    /**
     * The fields must be read in exactly the order writeToParcel writes them; a mismatch would
     * shift every later value. Any non-zero byte reads back as true.
     */
    public AchievementInfo(Parcel in) {
        type = in.readString();
        iconCode = in.readString();
        icCodeColor = in.readString();
        highLightColor = in.readString();
        inBlurCircle = in.readByte() != 0;
        inBlurCircleColor = in.readString();
        amount = in.readString();
        label = in.readString();
        achieved = in.readInt();
        target = in.readInt();
        achievedLabel = in.readString();
        deeplinkUrl = in.readString();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes rather than using instanceof, so an instance of a subclass never
        // equals an AchievementInfo.
        if (o == null || AchievementInfo.class != o.getClass()) return false;

        AchievementInfo that = (AchievementInfo) o;

        // The primitive fields are checked first; each string field then matches only when both
        // values are null or both are equal.
        if (inBlurCircle != that.inBlurCircle) return false;
        if (achieved != that.achieved) return false;
        if (target != that.target) return false;
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (iconCode != null ? !iconCode.equals(that.iconCode) : that.iconCode != null)
            return false;
        if (icCodeColor != null ? !icCodeColor.equals(that.icCodeColor) : that.icCodeColor != null)
            return false;
        if (highLightColor != null ? !highLightColor.equals(that.highLightColor) : that.highLightColor != null)
            return false;
        if (inBlurCircleColor != null ? !inBlurCircleColor.equals(that.inBlurCircleColor) : that.inBlurCircleColor != null)
            return false;
        if (amount != null ? !amount.equals(that.amount) : that.amount != null) return false;
        if (label != null ? !label.equals(that.label) : that.label != null) return false;
        return achievedLabel != null ? achievedLabel.equals(that.achievedLabel) : that.achievedLabel == null;
    }

    public int getAchieved() {
        return achieved;
    }

    public String getAchievedLabel() {
        return achievedLabel;
    }

    public String getAmount() {
        return amount;
    }

    public String getDeeplinkUrl() {
        return deeplinkUrl;
    }

    public String getHighLightColor() {
        return highLightColor;
    }

    public String getIcCodeColor() {
        return icCodeColor;
    }

    public String getIconCode() {
        return iconCode;
    }

    public String getInBlurCircleColor() {
        return inBlurCircleColor;
    }

    public String getLabel() {
        return label;
    }

    public int getTarget() {
        return target;
    }

    public String getType() {
        return type;
    }

    @Override
    public int hashCode() {
        // Folds the same fields that equals checks, multiplying by 31 each step. Null strings add
        // 0 and the flag adds 1 or 0, so equal objects always get equal hashes.
        int result = type != null ? type.hashCode() : 0;
        result = 31 * result + (iconCode != null ? iconCode.hashCode() : 0);
        result = 31 * result + (icCodeColor != null ? icCodeColor.hashCode() : 0);
        result = 31 * result + (highLightColor != null ? highLightColor.hashCode() : 0);
        result = 31 * result + (inBlurCircle ? 1 : 0);
        result = 31 * result + (inBlurCircleColor != null ? inBlurCircleColor.hashCode() : 0);
        result = 31 * result + (amount != null ? amount.hashCode() : 0);
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + achieved;
        result = 31 * result + target;
        result = 31 * result + (achievedLabel != null ? achievedLabel.hashCode() : 0);
        return result;
    }

    public boolean isInBlurCircle() {
        return inBlurCircle;
    }

    public void setDeeplinkUrl(String deeplinkUrl) {
        this.deeplinkUrl = deeplinkUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, type through deeplinkUrl, must stay identical to the read order in the
        // parcel constructor.
        dest.writeString(this.type);
        dest.writeString(this.iconCode);
        dest.writeString(this.icCodeColor);
        dest.writeString(this.highLightColor);
        dest.writeByte(this.inBlurCircle ? (byte) 1 : (byte) 0);
        dest.writeString(this.inBlurCircleColor);
        dest.writeString(this.amount);
        dest.writeString(this.label);
        dest.writeInt(this.achieved);
        dest.writeInt(this.target);
        dest.writeString(this.achievedLabel);
        dest.writeString(this.deeplinkUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static creator used by Parcel, and by AchievementDetails when it rebuilds its item list.
     */
    public static final Creator<AchievementInfo> CREATOR = new Creator<AchievementInfo>() {
        @Override
        public AchievementInfo createFromParcel(Parcel source) {
            return new AchievementInfo(source);
        }

        @Override
        public AchievementInfo[] newArray(int size) {
            return new AchievementInfo[size];
        }
    };
}
