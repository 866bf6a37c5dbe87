/*
 * Holds one deal widget's content as read from JSON through the SerializedName keys, and sorts the
 * deal into a timer or non-timer card from its start and end timestamps. getRemainingTime reads
 * the clock, sets dealMode as a side effect and returns the milliseconds left. getDealMode only
 * reports the mode from the last such call, so call getRemainingTime first. The object is passed
 * between Android components as a Parcelable, whose write and read steps must keep one fixed field
 * order, and equals and hashCode combine most of its fields.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;
import androidx.annotation.StringDef;

import com.lormevan.consumer.core.api.model.BaseModel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils;

public class DealWidgetContentVm extends BaseModel implements Parcelable {

    /**
     * The mode constants have only SOURCE retention, so lint checks them at compile time; at run
     * time dealMode is a plain int and can hold any value.
     */
    @IntDef({DealMode.UPCOMING_DEAL,
            DealMode.IN_PROGRESS_DEAL,
            DealMode.DEAL_EXPIRED,
            DealMode.REGULAR_NON_TIMER_DEAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface DealMode {
        int UPCOMING_DEAL = 1,
                IN_PROGRESS_DEAL = 2,
                DEAL_EXPIRED = 3,
                REGULAR_NON_TIMER_DEAL = 4;
    }

    @SerializedName("deal_id")
    public int dealId;
    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("image_url_full")
    public String imageUrlFullWidth;
    @SerializedName("action_url")
    public String actionUrl;

    @SerializedName("start_timestamp")
    public long startTimeStamp;

    @SerializedName("end_timestamp")
    public long endTimeStamp;

    @SerializedName("timer_prefix")
    public String timerPrefix;

    @SerializedName("pre_deal_start_timer_prefix")
    public String preDealStartTimerPrefix;

    @SerializedName("pre_deal_start_action_url")
    public String preDealStartActionUrl;

    @SerializedName("pre_deal_image_url")
    public String preDealImageUrl;

    @SerializedName("pre_deal_image_url_full")
    public String preDealImageUrlFull;

    /**
     * Has no JSON key; getRemainingTime sets it, and the parcel carries it.
     */
    @DealMode
    public int dealMode;

    @SerializedName("media_type")
    public String mediaType;

    @SerializedName("editable")
    public boolean editable;

    @SerializedName("editable_content")
    public DealWidgetEditableContent editableContent;

    /**
     * Like DealMode, ActionLink is checked only at compile time, so a JSON value other than "web"
     * or "native" is stored unchanged.
     */
    @ActionLink
    @SerializedName("action_link")
    public String actionLink;

    @StringDef({ActionLink.WEB, ActionLink.NATIVE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActionLink {
        String WEB = "web";
        String NATIVE = "native";
    }

    public DealWidgetContentVm() {
    }

    public int getDealId() {
        return dealId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getFullWidthImageUrl() {
        return imageUrlFullWidth;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getTimerPrefix() {
        return timerPrefix;
    }

    public String getPreDealStartTimerPrefix() {
        return preDealStartTimerPrefix;
    }

    public String getPreDealStartActionUrl() {
        return preDealStartActionUrl;
    }

    public String getPreDealImageUrl() {
        return preDealImageUrl;
    }

    public String getPreDealImageUrlFull() {
        return preDealImageUrlFull;
    }

    /**
     * Needs both timestamps non-zero, while getCardType returns "normal" only when both are zero;
     * with start=0 and end=5000 this returns false but getCardType returns "timer".
     */
    public boolean isTimerWidget() {
        return startTimeStamp != 0 && endTimeStamp != 0;
    }

    public String getCardType() {
        if (startTimeStamp == 0 && endTimeStamp == 0) {
            return "normal";
        }

        return "timer";
    }

    // Updates dealMode and returns the millis left until the deal starts or ends (0 if none).
    public long getRemainingTime() {
        // The clock is read once so that every comparison below uses the same instant.
        long currentTimeMillis = System.currentTimeMillis();
        long cachedStartTs = startTimeStamp;
        long cachedEndTs = endTimeStamp;

        if (cachedStartTs == 0 && cachedEndTs == 0) {
            dealMode = DealMode.REGULAR_NON_TIMER_DEAL;
            return 0;
        } else if (cachedStartTs == 0 || cachedEndTs == 0) {
            dealMode = DealMode.REGULAR_NON_TIMER_DEAL;
            return 0;
        } else if (currentTimeMillis < cachedStartTs && currentTimeMillis < cachedEndTs) {
            dealMode = DealMode.UPCOMING_DEAL;
            return cachedStartTs - currentTimeMillis;
        } else if (currentTimeMillis < startTimeStamp) {
            dealMode = DealMode.DEAL_EXPIRED;
            return 0;
        } else if (currentTimeMillis <= endTimeStamp) {
            dealMode = DealMode.IN_PROGRESS_DEAL;
            return endTimeStamp - currentTimeMillis;
        } else {
            dealMode = DealMode.DEAL_EXPIRED;
            return 0;
        }
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier sum over the fields, with 0 for each null reference, so the
        // order of these steps fixes the value.
        int result = 0;
        result = 31 * result + (getImageUrl() != null ? getImageUrl().hashCode() : 0);
        result = 31 * result + (getActionUrl() != null ? getActionUrl().hashCode() : 0);
        // Folds each 64-bit timestamp into an int by XOR-ing its high half into its low half
        // before the cast.
        result = 31 * result + (int) (startTimeStamp ^ (startTimeStamp >>> 32));
        result = 31 * result + (int) (endTimeStamp ^ (endTimeStamp >>> 32));
        result = 31 * result + (getPreDealStartTimerPrefix() != null ? getPreDealStartTimerPrefix()
                .hashCode() : 0);
        result = 31 * result + (getPreDealStartActionUrl() != null ? getPreDealStartActionUrl()
                .hashCode() : 0);
        result = 31 * result + (getPreDealImageUrl() != null ? getPreDealImageUrl().hashCode() : 0);
        result = 31 * result + (getPreDealImageUrlFull() != null ? getPreDealImageUrlFull()
                .hashCode() : 0);
        result = 31 * result + (isEditable() ? 1 : 0);
        result = 31 * result + (getEditableContent() != null ? getEditableContent().hashCode() : 0);
        result = 31 * result + (getActionLink() != null ? getActionLink().hashCode() : 0);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares exact classes, so an instance of a subclass is never equal to this class.
        if (obj == null || obj.getClass() != DealWidgetContentVm.class) {
            return false;
        }

        DealWidgetContentVm vm = (DealWidgetContentVm) obj;
        // Each comparison is AND-ed into one flag, so every comparison runs even after one has
        // failed.
        boolean isEqual = true;
        isEqual &= StringUtils.equalsSafe(this.imageUrl, vm.imageUrl);
        isEqual &= StringUtils.equalsSafe(this.actionUrl, vm.actionUrl);
        isEqual &= this.endTimeStamp == vm.endTimeStamp;
        isEqual &= this.startTimeStamp == vm.startTimeStamp;
        isEqual &= StringUtils.equalsSafe(this.preDealStartActionUrl, vm.preDealStartActionUrl);
        isEqual &= StringUtils.equalsSafe(this.preDealImageUrl, vm.preDealImageUrl);
        isEqual &= StringUtils.equalsSafe(this.preDealImageUrlFull, vm.preDealImageUrlFull);
        isEqual &= StringUtils.equalsSafe(this.preDealStartTimerPrefix, vm.preDealStartTimerPrefix);
        isEqual &= this.isEditable() == vm.isEditable();

        // When this side has no editable content, the other side must have none too; otherwise the
        // equals of DealWidgetEditableContent decides.
        isEqual &= this.getEditableContent() != null ?
                this.getEditableContent().equals(vm.getEditableContent()) :
                vm.getEditableContent() == null;

        isEqual &= StringUtils.equalsSafe(this.getActionLink(), vm.getActionLink());
        return isEqual;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("Image Url :").append(imageUrl).append("\t")
                .append(" Action Url :").append(actionUrl).append("\t")
                .append("Timestamp :").append(endTimeStamp).append("\t")
                .append("Start Time Stamp :").append(startTimeStamp).append("\t")
                .append(" End Time Stamp :").append(endTimeStamp).append("\t")
                .append(" Pre Deal Start time prefix :").append(preDealStartTimerPrefix).append("\t")
                .append(" PreDeal Image Url").append(preDealImageUrl).append("\t")
                .append(" PreDeal Image Url Full").append(preDealImageUrlFull).append("\t")
                .append(" PreDeal Start timer action Url").append(preDealStartActionUrl);
        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The constructor that takes a Parcel reads fields back in exactly this order; adding or
        // moving a field means changing both places together.
        dest.writeInt(this.dealId);
        dest.writeString(this.imageUrl);
        dest.writeString(this.imageUrlFullWidth);
        dest.writeString(this.actionUrl);
        dest.writeLong(this.startTimeStamp);
        dest.writeLong(this.endTimeStamp);
        // preDealStartTimerPrefix goes before timerPrefix here and in the reader, which is not the
        // order in which the fields are declared.
        dest.writeString(this.preDealStartTimerPrefix);
        dest.writeString(this.timerPrefix);
        dest.writeString(this.preDealStartActionUrl);
        dest.writeString(this.preDealImageUrl);
        dest.writeString(this.preDealImageUrlFull);
        dest.writeInt(this.dealMode);
        dest.writeByte(this.editable ? (byte) 1 : (byte) 0);
        // Android's writeParcelable also accepts null, and readParcelable then gives null back.
        dest.writeParcelable(this.editableContent, flags);
        dest.writeString(this.actionLink);
    }

    /**
     * Rebuilds the object by reading values in the order writeToParcel wrote them.
     */
    public DealWidgetContentVm(Parcel in) {
        this.dealId = in.readInt();
        this.imageUrl = in.readString();
        this.imageUrlFullWidth = in.readString();
        this.actionUrl = in.readString();
        this.startTimeStamp = in.readLong();
        this.endTimeStamp = in.readLong();
        this.preDealStartTimerPrefix = in.readString();
        this.timerPrefix = in.readString();
        this.preDealStartActionUrl = in.readString();
        this.preDealImageUrl = in.readString();
        this.preDealImageUrlFull = in.readString();
        this.dealMode = in.readInt();
        this.editable = in.readByte() != 0;
        // The class loader of DealWidgetEditableContent is passed so that the nested Parcelable's
        // class can be found.
        this.editableContent = in.readParcelable(DealWidgetEditableContent.class.getClassLoader());
        this.actionLink = in.readString();
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<DealWidgetContentVm> CREATOR = new Parcelable
            .Creator<DealWidgetContentVm>() {
        @Override
        public DealWidgetContentVm createFromParcel(Parcel source) {
            return new DealWidgetContentVm(source);
        }

        @Override
        public DealWidgetContentVm[] newArray(int size) {
            return new DealWidgetContentVm[size];
        }
    };

    @DealMode
    public int getDealMode() {
        return this.dealMode;
    }

    public String getMediaType() {
        return this.mediaType;
    }

    public boolean isEditable() {
        return editable;
    }

    public DealWidgetEditableContent getEditableContent() {
        return editableContent;
    }

    public String getActionLink() {
        return actionLink;
    }
}
