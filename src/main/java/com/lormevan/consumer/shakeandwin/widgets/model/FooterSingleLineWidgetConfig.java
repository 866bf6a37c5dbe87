/*
 * Holds the settings for a single-line footer widget, whose content is one heading data model, and
 * moves it through Android parcels. The CREATOR calls the parcel constructor, which reads the
 * base-class fields and then the data model. This matches the order writeToParcel uses, so a field
 * added on one side must be added on the other at the same position.
 */
package com.lormevan.consumer.shakeandwin.widgets.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.shakeandwin.model.FooterHeadingDataModel;

public class FooterSingleLineWidgetConfig extends BaseShakeAndWinWidgetConfig {

    private FooterHeadingDataModel data;

    public static final Parcelable.Creator<FooterSingleLineWidgetConfig> CREATOR = new Parcelable.Creator<FooterSingleLineWidgetConfig>() {
        @Override
        public FooterSingleLineWidgetConfig createFromParcel(Parcel in) {
            return new FooterSingleLineWidgetConfig(in);
        }

        @Override
        public FooterSingleLineWidgetConfig[] newArray(int size) {
            return new FooterSingleLineWidgetConfig[size];
        }
    };

    public FooterSingleLineWidgetConfig(Parcel in) {
        super(in);
        // The class loader of the data model's own class is passed so that readValue can rebuild
        // that type; a null written by writeValue reads back as null.
        data = (FooterHeadingDataModel) in.readValue(FooterHeadingDataModel.class.getClassLoader());
    }

    public FooterHeadingDataModel getData() {
        return data;
    }

    public void setData(FooterHeadingDataModel data) {
        this.data = data;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Written after the base fields, matching the constructor's read order.
        dest.writeValue(data);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getType() {
        return "footer_single_line";
    }

    @Override
    public int getTypeInt() {
        // Fixed number paired with "footer_single_line"; it differs from the codes of the other
        // configs here.
        return 151;
    }
}
