/*
 * Describes one user-submitted review image, which Gson loads and which is parceled for transfer
 * between Android components. Two fields can change after creation. reportStatus is a three-state
 * Boolean: null, true or false. selectedStatus is transient, so Gson's default configuration skips
 * it, but it is still carried in the parcel. The parcel writes each nullable wrapper as a 0/1
 * presence flag followed by the value and each boolean as an int, and Creator.createFromParcel
 * decodes them in the same order.
 */
package com.lormevan.consumer.hotel_v2.model.rating_review;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public class ReviewImageItem implements Parcelable {
    public static final Parcelable.Creator<ReviewImageItem> CREATOR = new Creator();

    @SerializedName("image_id")
    private final Integer imageId;

    @SerializedName("image_url")
    private final String url;

    /**
     * The JSON key image_name lands in this field, which getId returns.
     */
    @SerializedName("image_name")
    private final String id;

    @SerializedName("type")
    private final String type;

    @SerializedName("date")
    private final String date;

    /**
     * Stays null when the key is absent, which keeps it distinct from an explicit false.
     */
    @SerializedName("reported")
    private Boolean reportStatus;
    /**
     * Not part of the JSON; it starts false through the no-argument constructor and changes only
     * through setSelectedStatus.
     */
    private transient boolean selectedStatus;

    public ReviewImageItem(Integer imageId, String url, String id, String type, String date, Boolean reportStatus, boolean selectedStatus) {
        this.imageId = imageId;
        this.url = url;
        this.id = id;
        this.type = type;
        this.date = date;
        this.reportStatus = reportStatus;
        this.selectedStatus = selectedStatus;
    }

    public final String getDate() {
        return this.date;
    }

    public final String getId() {
        return this.id;
    }

    public final Integer getImageId() {
        return this.imageId;
    }

    public final Boolean getReportStatus() {
        return this.reportStatus;
    }

    public final boolean getSelectedStatus() {
        return this.selectedStatus;
    }

    public final String getType() {
        return this.type;
    }

    public final String getUrl() {
        return this.url;
    }

    public final void setReportStatus(Boolean reportStatus) {
        this.reportStatus = reportStatus;
    }

    public final void setSelectedStatus(boolean selectedStatus) {
        this.selectedStatus = selectedStatus;
    }

    // Default-argument constructor: each set bit in mask replaces the matching argument with its default
    public ReviewImageItem(Integer imageId, String url, String id, String type, String date, Boolean reportStatus, boolean selectedStatus, int mask, DefaultConstructorMarker marker) {
        // Bits 1 through 64 follow the parameter order. Bit 64 resets selectedStatus to false and
        // every other bit resets its field to null. Mask 96 (32 + 64) clears both status fields
        // and keeps the rest.
        this((mask & 1) != 0 ? null : imageId, (mask & 2) != 0 ? null : url, (mask & 4) != 0 ? null : id, (mask & 8) != 0 ? null : type, (mask & 16) != 0 ? null : date, (mask & 32) != 0 ? null : reportStatus, (mask & 64) != 0 ? false : selectedStatus);
    }

    public ReviewImageItem() {
        // 127 sets all seven bits, so every wrapper field is null and selectedStatus is false.
        this((Integer) null, (String) null, (String) null, (String) null, (String) null, (Boolean) null, false, 127, (DefaultConstructorMarker) null);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Integer imageId = this.imageId;
        if (imageId == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(imageId.intValue());
        }
        parcel.writeString(this.url);
        parcel.writeString(this.id);
        parcel.writeString(this.type);
        parcel.writeString(this.date);
        Boolean reportStatus = this.reportStatus;
        // Writes 0 for null, or else 1 followed by 1 or 0 for true or false, so true takes two
        // ints (1, 1) and null takes one (0).
        if (reportStatus == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(reportStatus.booleanValue() ? 1 : 0);
        }
        // Always present, so there is no flag, just 1 or 0.
        parcel.writeInt(this.selectedStatus ? 1 : 0);
    }

    private static final class Creator implements Parcelable.Creator<ReviewImageItem> {
        @Override
        public final ReviewImageItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Integer reportedFlag = null;
            Boolean reportStatus = null;
            Integer imageId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String url = parcel.readString();
            String id = parcel.readString();
            String type = parcel.readString();
            String date = parcel.readString();
            // A second int is read only when the presence flag is non-zero. Any non-zero value
            // then counts as true, so the pair 1, 5 also reads back as reported.
            if (parcel.readInt() != 0) {
                reportedFlag = Integer.valueOf(parcel.readInt());
            }
            if (reportedFlag != null) {
                reportStatus = Boolean.valueOf(reportedFlag.intValue() != 0);
            }
            // The last int is selectedStatus; the two returns differ only in that value.
            if (parcel.readInt() != 0) {
                return new ReviewImageItem(imageId, url, id, type, date, reportStatus, true);
            }
            return new ReviewImageItem(imageId, url, id, type, date, reportStatus, false);
        }

        @Override
        public final ReviewImageItem[] newArray(int i) {
            return new ReviewImageItem[i];
        }
    }
}
