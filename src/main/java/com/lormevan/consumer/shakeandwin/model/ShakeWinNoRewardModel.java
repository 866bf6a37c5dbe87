/*
 * Holds the content of a no-reward popup: image URL, label, title and an IconLabelCta. It can be
 * built either from arguments or from a Parcel. writeToParcel writes three strings and then the
 * CTA through writeParcelable, and the Parcel constructor reads them in that order. The fields are
 * exposed read-only through getters.
 */
package com.lormevan.consumer.shakeandwin.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

public class ShakeWinNoRewardModel extends BaseModel implements Parcelable {

    public String imgUrl;

    public String label;

    public String popupTitle;

    public IconLabelCta popupCta;

    /**
     * The parameter order is popupTitle, imgUrl, label, popupCta, which differs from the field and
     * parcel order. Since the first three are all strings, positional arguments are easy to swap
     * without an error.
     */
    public ShakeWinNoRewardModel(String popupTitle, String imgUrl, String label, IconLabelCta popupCta) {
        this.imgUrl = imgUrl;
        this.label = label;
        this.popupTitle = popupTitle;
        this.popupCta = popupCta;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLabel() {
        return label;
    }

    public IconLabelCta getPopupCta() {
        return popupCta;
    }

    public String getPopupTitle() {
        return popupTitle;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(imgUrl);
        dest.writeString(label);
        dest.writeString(popupTitle);
        // writeParcelable records the CTA's class name before its data, or a null marker if there
        // is no CTA. It passes flags on to IconLabelCta.writeToParcel.
        dest.writeParcelable(popupCta, flags);
    }

    public ShakeWinNoRewardModel(Parcel parcel) {
        imgUrl = parcel.readString();
        label = parcel.readString();
        popupTitle = parcel.readString();
        // Reads the class name written by writeParcelable and uses IconLabelCta's class loader to
        // find its CREATOR. Returns null if no CTA was written.
        popupCta = (IconLabelCta) parcel.readParcelable(IconLabelCta.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShakeWinNoRewardModel> CREATOR = new Parcelable.Creator<ShakeWinNoRewardModel>() {
        @Override
        public ShakeWinNoRewardModel createFromParcel(Parcel parcel) {
            return new ShakeWinNoRewardModel(parcel);
        }

        @Override
        public ShakeWinNoRewardModel[] newArray(int length) {
            return new ShakeWinNoRewardModel[length];
        }
    };
}
