/*
 * Holds one category's widget configs with its paging counters, filled from JSON through the
 * SerializedName keys and carried between components as a Parcelable. appendData merges a later
 * page into this one, so the widget list grows across loads while currentPage follows the newest
 * page and totalPages and id stay as first received.
 */
package com.lormevan.consumer.brandlanding.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class BrandCategoryData implements Parcelable {

    @SerializedName("current_page")
    public int currentPage;

    public String id;

    @SerializedName("widgetList")
    public List<OyoWidgetConfig> oyoWidgetConfigList;

    @SerializedName("total_pages")
    public int totalPages;

    public int getCurrentPage() {
        return currentPage;
    }

    public String getId() {
        return id;
    }

    public List<OyoWidgetConfig> getOyoWidgetConfigList() {
        return oyoWidgetConfigList;
    }

    /**
     * Returns the stored count plus one, e.g. a stored 3 yields 4; BrandPresenter passes this
     * incremented value to the view's pagination.
     */
    public int getTotalPages() {
        return totalPages + 1;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOyoWidgetConfigList(List<OyoWidgetConfig> oyoWidgetConfigList) {
        this.oyoWidgetConfigList = oyoWidgetConfigList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeList(this.oyoWidgetConfigList);
        // totalPages is written before currentPage; the Parcel constructor reads them back in that
        // same order.
        dest.writeInt(this.totalPages);
        dest.writeInt(this.currentPage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public BrandCategoryData(Parcel in) {
        this.id = in.readString();
        // readList fills an existing list, so one is created first; an unparcelled instance
        // therefore never has a null list.
        this.oyoWidgetConfigList = new ArrayList<>();
        in.readList(this.oyoWidgetConfigList, BrandCategoryData.class.getClassLoader());
        this.totalPages = in.readInt();
        this.currentPage = in.readInt();
    }

    public static final Creator<BrandCategoryData> CREATOR = new Creator<BrandCategoryData>() {

        @Override
        public BrandCategoryData createFromParcel(Parcel source) {
            return new BrandCategoryData(source);
        }

        @Override
        public BrandCategoryData[] newArray(int size) {
            return new BrandCategoryData[size];
        }
    };

    /**
     * Adds every widget of the incoming page and takes its currentPage; e.g. merging page 2 into
     * page 1 leaves currentPage at 2. Both this list and the incoming one must be non-null, since
     * addAll on null throws.
     */
    public void appendData(BrandCategoryData data) {
        oyoWidgetConfigList.addAll(data.getOyoWidgetConfigList());
        currentPage = data.currentPage;
    }
}
