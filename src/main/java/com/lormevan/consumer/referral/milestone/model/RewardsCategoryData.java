/*
 * Holds a growing list of widget configs for a rewards category, along with the paging counters
 * taken from the JSON keys. It also carries ids, a transaction count and empty-state texts, which
 * have setters but no SerializedName annotation. appendData merges a later page into this object by
 * adding that page's widgets and taking its currentPage, so the list grows while totalPages stays
 * as first received. All nine fields are parcelled, and the Parcel constructor reads them in the
 * order writeToParcel writes them.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public class RewardsCategoryData extends BaseModel implements Parcelable {

    @SerializedName("id")
    public String id;
    @SerializedName("widgetList")
    public List<OyoWidgetConfig> oyoWidgetConfigList;
    @SerializedName("total_pages")
    public int totalPages;
    @SerializedName("current_page")
    public int currentPage;
    /**
     * These fields have no JSON key annotation and are filled through setters. They are still
     * parcelled alongside the JSON-backed fields above.
     */
    public String segmentId;
    public String categoryId;
    public int totalTransactions;
    public String emptyViewTitle;
    public String emptyViewSubtitle;
    public RewardsCategoryData(){}

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public void setSegmentId(String segmentId) {
        this.segmentId = segmentId;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public int getTotalTransactions() {
        return totalTransactions;
    }

    public void setTotalTransactions(int totalTransactions) {
        this.totalTransactions = totalTransactions;
    }

    public String getEmptyViewTitle() {
        return emptyViewTitle;
    }

    public void setEmptyViewTitle(String emptyViewTitle) {
        this.emptyViewTitle = emptyViewTitle;
    }

    public String getEmptyViewSubtitle() {
        return emptyViewSubtitle;
    }

    public void setEmptyViewSubtitle(String emptyViewSubtitle) {
        this.emptyViewSubtitle = emptyViewSubtitle;
    }

    public RewardsCategoryData(Parcel in) {
        id = in.readString();
        // A new ArrayList is created because readList adds into a supplied list. This also keeps
        // the list non-null and mutable for appendData, since a list written as null reads back
        // empty.
        oyoWidgetConfigList = new ArrayList<>();
        // Each element's class comes from the type tag that writeList stored. The loader passed
        // here is the one that loaded RewardsCategoryData.
        in.readList(oyoWidgetConfigList, RewardsCategoryData.class.getClassLoader());
        totalPages = in.readInt();
        currentPage = in.readInt();
        segmentId = in.readString();
        categoryId = in.readString();
        totalTransactions = in.readInt();
        emptyViewTitle = in.readString();
        emptyViewSubtitle = in.readString();
    }

    public static final Creator<RewardsCategoryData> CREATOR = new Creator<RewardsCategoryData>() {
        @Override
        public RewardsCategoryData createFromParcel(Parcel in) {
            return new RewardsCategoryData(in);
        }

        @Override
        public RewardsCategoryData[] newArray(int size) {
            return new RewardsCategoryData[size];
        }
    };

    public List<OyoWidgetConfig> getOyoWidgetConfigList() {
        return oyoWidgetConfigList;
    }

    public void setOyoWidgetConfigList(List<OyoWidgetConfig> oyoWidgetConfigList) {
        this.oyoWidgetConfigList = oyoWidgetConfigList;
    }

    /**
     * Merges a following page. For example, with 10 widgets at currentPage 1, appending a page of
     * 10 widgets with currentPage 2 leaves 20 widgets and currentPage 2. totalPages, ids and
     * counts are not taken from the argument. Both lists must be non-null and this one must accept
     * addAll. addAll copies element references, so later structural changes to the argument's list
     * do not reach this one.
     */
    public void appendData(RewardsCategoryData rewardsCategoryData) {
        oyoWidgetConfigList.addAll(rewardsCategoryData.getOyoWidgetConfigList());
        currentPage = rewardsCategoryData.currentPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        // writeList tags each element with its type so the reader can rebuild it without a
        // CREATOR. This list is written second, matching the readList in the Parcel constructor.
        dest.writeList(oyoWidgetConfigList);
        dest.writeInt(totalPages);
        dest.writeInt(currentPage);
        dest.writeString(segmentId);
        dest.writeString(categoryId);
        dest.writeInt(totalTransactions);
        dest.writeString(emptyViewTitle);
        dest.writeString(emptyViewSubtitle);
    }
}
