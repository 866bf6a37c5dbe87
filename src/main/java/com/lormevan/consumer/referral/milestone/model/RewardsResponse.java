/*
 * Holds one page of reward data from the server: the category tabs, a header banner, a page of
 * transactions with paging counters, filters, texts for the empty view and a top-right action.
 * Instances are filled from JSON through the name annotations or rebuilt from a Parcel, and only
 * getters read them back. RewardsContainerPresenter treats a null or empty category list as a
 * failed load. It also saves apiMetaData and sends it back on the next fetch. The Parcel
 * constructor and writeToParcel must handle the same fields in the same order for a round trip to
 * work.
 */
package com.lormevan.consumer.referral.milestone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsHeaderConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsTransactionItemConfig;
import com.lormevan.consumer.shakeandwin.model.IconLabelCta;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardsResponse extends BaseModel implements Parcelable {

    /**
     * Category tabs shown on the page; when this is null or empty, the presenter shows its error
     * view instead of rendering anything.
     */
    @SerializedName("rewards_category_list")
    @Expose
    public List<RewardsCategory> rewardsCategoryList;

    @SerializedName("banner")
    @Expose
    public RewardsHeaderConfig headerConfig;

    @SerializedName("transaction_list")
    @Expose
    public List<RewardsTransactionItemConfig> transactionItemConfigs;

    @SerializedName("filters")
    public List<RewardsFilter> filters;

    /**
     * Opaque value that the presenter stores in AppPrefs only when it is non-empty; it is then
     * passed back in RewardsApiConfig on later fetches.
     */
    @SerializedName("api_meta")
    public String apiMetaData;

    /**
     * categoryId, segmentId and pageTitle start as null, so a response that omits them leaves null
     * rather than an empty string.
     */
    @Expose
    @SerializedName("category")
    public String categoryId = null;

    @Expose
    @SerializedName("segment_id")
    public String segmentId = null;

    /**
     * The paging counters are primitive ints, so an absent JSON value leaves 0, not null.
     */
    @Expose
    @SerializedName("total_transactions")
    public int totalTransactions;

    @Expose
    @SerializedName("total_pages")
    public int totalPages;

    @Expose
    @SerializedName("current_page")
    public int currentPage;

    @Expose
    @SerializedName("page_title")
    public String pageTitle = null;

    @SerializedName("empty_view_title")
    public String emptyViewTitle;

    @SerializedName("empty_view_subtitle")
    public String emptyViewSubtitle;

    @SerializedName("top_right_cta")
    public IconLabelCta topRightCta;

    /**
     * Each getter returns the field itself with no copy, so a caller that changes a returned list
     * changes this response too.
     */
    public String getApiMetaData() {
        return apiMetaData;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public String getEmptyViewSubtitle() {
        return emptyViewSubtitle;
    }

    public String getEmptyViewTitle() {
        return emptyViewTitle;
    }

    public List<RewardsFilter> getFilters() {
        return filters;
    }

    public RewardsHeaderConfig getHeaderConfig() {
        return headerConfig;
    }

    public String getPageTitle() {
        return pageTitle;
    }

    public List<RewardsCategory> getRewardsCategoryList() {
        return rewardsCategoryList;
    }

    public String getSegmentId() {
        return segmentId;
    }

    public IconLabelCta getTopRightCta() {
        return topRightCta;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalTransactions() {
        return totalTransactions;
    }

    public List<RewardsTransactionItemConfig> getTransactionItemConfigs() {
        return transactionItemConfigs;
    }

    /**
     * Reads in exactly the order writeToParcel writes: three strings, three ints, two strings,
     * then the lists and parcelables, and apiMetaData just before topRightCta; changing either
     * side alone shifts every later read.
     */
    public RewardsResponse(Parcel in) {
        this.pageTitle = in.readString();
        this.categoryId = in.readString();
        this.segmentId = in.readString();
        this.totalTransactions = in.readInt();
        this.totalPages = in.readInt();
        this.currentPage = in.readInt();
        this.emptyViewTitle = in.readString();
        this.emptyViewSubtitle = in.readString();
        // A null list written by writeTypedList reads back as null here, so a round trip keeps the
        // difference between a missing list and an empty one.
        this.rewardsCategoryList = in.createTypedArrayList(RewardsCategory.CREATOR);
        // The nested parcelables are read with their own class's loader so their CREATOR can be
        // found.
        this.headerConfig = in.readParcelable(RewardsHeaderConfig.class.getClassLoader());
        this.transactionItemConfigs = in.createTypedArrayList(RewardsTransactionItemConfig.CREATOR);
        this.filters = in.createTypedArrayList(RewardsFilter.CREATOR);
        this.apiMetaData = in.readString();
        this.topRightCta = in.readParcelable(IconLabelCta.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the contract the Parcel constructor reads back; add new fields at
        // the same position in both methods.
        dest.writeString(this.pageTitle);
        dest.writeString(this.categoryId);
        dest.writeString(this.segmentId);
        dest.writeInt(this.totalTransactions);
        dest.writeInt(this.totalPages);
        dest.writeInt(this.currentPage);
        dest.writeString(this.emptyViewTitle);
        dest.writeString(this.emptyViewSubtitle);
        dest.writeTypedList(this.rewardsCategoryList);
        dest.writeParcelable(this.headerConfig, flags);
        dest.writeTypedList(this.transactionItemConfigs);
        dest.writeTypedList(this.filters);
        dest.writeString(this.apiMetaData);
        dest.writeParcelable(this.topRightCta, flags);
    }

    /**
     * Lets the Android framework rebuild instances and arrays of this type from a Parcel through
     * the Parcel constructor.
     */
    public static final Creator<RewardsResponse> CREATOR = new Creator<RewardsResponse>() {
        @Override
        public RewardsResponse createFromParcel(Parcel source) {
            return new RewardsResponse(source);
        }

        @Override
        public RewardsResponse[] newArray(int size) {
            return new RewardsResponse[size];
        }
    };
    
}
