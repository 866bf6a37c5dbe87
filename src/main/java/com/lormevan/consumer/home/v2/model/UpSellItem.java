/*
 * Carries one up-sell entry: a call-to-action model, a title, a description and an image model
 * read from the JSON key image. Instances come from JSON through the annotations, or from a Parcel
 * through CREATOR and the Parcel constructor. That constructor reads cta, title, description and
 * imageData in the same order writeToParcel writes them. Value equality and the hash cover all
 * four fields, and two nulls count as equal.
 */
package com.lormevan.consumer.home.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.home.v2.model.configs.ClickToActionModel;
import com.lormevan.consumer.home.v2.model.configs.ImageClickToActionModel;

import com.google.gson.annotations.SerializedName;

public class UpSellItem extends BaseModel implements Parcelable {

    public static final Creator<UpSellItem> CREATOR = new Creator<UpSellItem>() {
        @Override
        public UpSellItem createFromParcel(Parcel in) {
            return new UpSellItem(in);
        }

        @Override
        public UpSellItem[] newArray(int size) {
            return new UpSellItem[size];
        }
    };
    private ClickToActionModel cta;
    private String title;
    private String description;

    @SerializedName("image")
    private ImageClickToActionModel imageData;

    public UpSellItem(Parcel in) {
        // readParcelable needs a class loader that can find the nested class. Passing each model's
        // own loader lets it load ClickToActionModel and ImageClickToActionModel.
        cta = in.readParcelable(ClickToActionModel.class.getClassLoader());
        title = in.readString();
        description = in.readString();
        imageData = in.readParcelable(ImageClickToActionModel.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UpSellItem that = (UpSellItem) o;

        // Each check returns false at the first field that differs. A field that is null on one
        // side and set on the other counts as different.
        if (cta != null ? !cta.equals(that.cta) : that.cta != null) return false;
        if (description != null ? !description.equals(that.description) : that.description != null)
            return false;
        if (title != null ? !title.equals(that.title) : that.title != null) return false;
        return imageData != null ? imageData.equals(that.imageData) : that.imageData == null;

    }

    public ClickToActionModel getCta() {
        return cta;
    }

    public String getDescription() {
        return description;
    }

    public ImageClickToActionModel getImageData() {
        return imageData;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public int hashCode() {
        // Combines the four fields with the factor 31 and uses 0 for null. Because it uses the
        // same fields as equals, equal items get equal hashes.
        int result = cta != null ? cta.hashCode() : 0;
        result = 31 * result + (title != null ? title.hashCode() : 0);
        result = 31 * result + (description != null ? description.hashCode() : 0);
        result = 31 * result + (imageData != null ? imageData.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "UpSellItem{" +
                "cta=" + cta +
                ", description='" + description + '\'' +
                ", imageData=" + imageData +
                ", title=" + title +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A null cta or imageData is written as null, and readParcelable gives null back for it.
        parcel.writeParcelable(cta, flags);
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeParcelable(imageData,flags);
    }
}
