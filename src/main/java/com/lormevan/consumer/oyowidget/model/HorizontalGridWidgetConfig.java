/*
 * A titled grid of title-and-subtitle tiles scrolled sideways, spanCount rows high.
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public class HorizontalGridWidgetConfig extends OyoWidgetConfig {

    @SerializedName("title")
    private String title;
    @SerializedName("span_count")
    private int spanCount;
    @SerializedName("data")
    private List<TitleSubtitleTileConfig> tileConfigList;

    public HorizontalGridWidgetConfig() {
    }

    protected HorizontalGridWidgetConfig(Parcel in) {
        super(in);
        title = in.readString();
        spanCount = in.readInt();
        tileConfigList = in.createTypedArrayList(TitleSubtitleTileConfig.CREATOR);
    }

    @Override
    public String getType() {
        return "horizontal_text_grid_list";
    }

    @Override
    public int getTypeInt() {
        return 103;
    }

    public String getTitle() {
        return title;
    }

    public int getSpanCount() {
        return spanCount;
    }

    public List<TitleSubtitleTileConfig> getTileConfigList() {
        return tileConfigList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(title);
        dest.writeInt(spanCount);
        dest.writeTypedList(tileConfigList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HorizontalGridWidgetConfig> CREATOR = new Creator<HorizontalGridWidgetConfig>() {
        @Override
        public HorizontalGridWidgetConfig createFromParcel(Parcel source) {
            return new HorizontalGridWidgetConfig(source);
        }

        @Override
        public HorizontalGridWidgetConfig[] newArray(int size) {
            return new HorizontalGridWidgetConfig[size];
        }
    };
}
