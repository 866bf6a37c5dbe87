/*
 * An immutable Parcelable record of one image for upload, holding a type code, the image URI and
 * the URI of the file to upload, which it exposes as an UploadableItem through getUploadFileUri.
 * ParcelCreator rebuilds it from a Parcel in the same field order that writeToParcel uses. equals,
 * hashCode and toString cover all three fields, and both URIs may be null.
 */
package com.lormevan.consumer.userrating;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.UploadableItem;

public final class UploadImageItemData implements Parcelable, UploadableItem {
    public static final Parcelable.Creator<UploadImageItemData> CREATOR = new ParcelCreator();

    public final String imageUri;
    public final String uploadFileUri;
    public final int type;

    private static final class ParcelCreator implements Parcelable.Creator<UploadImageItemData> {
        public UploadImageItemData createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the int type, then imageUri, then uploadFileUri in argument order; this must
            // match writeToParcel exactly, or the two URIs get swapped or the values are misread.
            return new UploadImageItemData(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        public UploadImageItemData[] newArray(int size) {
            return new UploadImageItemData[size];
        }
    }

    @Override
    public String getUploadFileUri() {
        return this.uploadFileUri;
    }

    public UploadImageItemData(int type, String imageUri, String uploadFileUri) {
        this.type = type;
        this.imageUri = imageUri;
        this.uploadFileUri = uploadFileUri;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public final String getImageUri() {
        return this.imageUri;
    }

    public final int getType() {
        return this.type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UploadImageItemData)) {
            return false;
        }
        UploadImageItemData data = (UploadImageItemData) other;
        if (this.type != data.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.imageUri, data.imageUri)) {
            return false;
        }
        if (!Intrinsics.areEqual(getUploadFileUri(), data.getUploadFileUri())) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier hash with null fields counted as 0; for type 2 with both
        // URIs null it gives (2*31+0)*31+0 = 1922.
        int result = this.type * 31;
        String image = this.imageUri;
        return (result + (image == null ? 0 : image.hashCode())) * 31 + (getUploadFileUri() != null ? getUploadFileUri().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "UploadImageItemData(type=" + this.type + ", imageUri=" + this.imageUri + ", uploadFileUri=" + getUploadFileUri() + ")";
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.type);
        parcel.writeString(this.imageUri);
        parcel.writeString(this.uploadFileUri);
    }

    public UploadImageItemData(int type, String imageUri, String uploadFileUri, int mask, DefaultConstructorMarker marker) {
        // Bit 4 of mask makes uploadFileUri default to imageUri, so an item built without a
        // separate upload file reuses the image URI.
        this(type, imageUri, (mask & 4) != 0 ? imageUri : uploadFileUri);
    }
}
