/*
 * Describes one header widget with left and right call-to-action icons: a title, a data source
 * string and optional widget data, which Gson reads from the JSON keys below and which is passed
 * along as a Parcelable. Writing and reading use the same field order, with an int flag that marks
 * whether the data part follows, so the two methods must change together.
 */
package com.lormevan.consumer.widgets.wizardplusheader;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import unnamed.ConfigValidator;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class HeaderLeftRightCTAWidgetConfig extends OyoWidgetConfig implements ConfigValidator {

    public static final Parcelable.Creator<HeaderLeftRightCTAWidgetConfig> CREATOR = new Parcelable.Creator<HeaderLeftRightCTAWidgetConfig>() {
        @Override
        public HeaderLeftRightCTAWidgetConfig createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "parcel");
            // Arguments are evaluated left to right, so title is read before dataSource, matching
            // the write order; a flag of 0 means the data was null and nothing more is read for
            // it.
            return new HeaderLeftRightCTAWidgetConfig(source.readString(), source.readString(),
                    source.readInt() == 0 ? null : HeaderLeftRightCtaWidgetData.CREATOR.createFromParcel(source));
        }

        @Override
        public HeaderLeftRightCTAWidgetConfig[] newArray(int size) {
            return new HeaderLeftRightCTAWidgetConfig[size];
        }
    };

    @SerializedName("title")
    private final String title;

    @SerializedName("data_source")
    private final String dataSource;

    @SerializedName("data")
    private final HeaderLeftRightCtaWidgetData data;

    public HeaderLeftRightCTAWidgetConfig(String title, String dataSource,
                                          HeaderLeftRightCtaWidgetData data) {
        this.title = title;
        this.dataSource = dataSource;
        this.data = data;
    }

    public final HeaderLeftRightCtaWidgetData getData() {
        return data;
    }

    public final String getDataSource() {
        return dataSource;
    }

    public final String getTitle() {
        return title;
    }

    @Override
    public boolean isConfigValid() {
        // Every config is accepted, even one with null data; for such a config the view builds no
        // icons.
        return true;
    }

    @Override
    public String getType() {
        return "header_widget_left_right_cta";
    }

    @Override
    public int getTypeInt() {
        return 308;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        out.writeString(this.dataSource);
        HeaderLeftRightCtaWidgetData headerLeftRightCtaWidgetData = this.data;
        // Null data is written as a single 0 so the reader knows to skip it; otherwise 1 is
        // written, followed by the data's own fields.
        if (headerLeftRightCtaWidgetData == null) {
            out.writeInt(0);
            return;
        }
        out.writeInt(1);
        headerLeftRightCtaWidgetData.writeToParcel(out, flags);
    }

}
