/*
 * How the first search page is set up for a deals flow: the message to show while loading, whether deals
 * are shown or retried, the deal's id, title, query and search tags, the search data and booking source it
 * came with, and the deal page item once loaded. Built through Builder; Parcelable for fragment arguments.
 */
package com.lormevan.consumer.search.core.request_model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lormevan.consumer.api.model.HomePageItem;
import com.lormevan.consumer.search_v2.domain.SearchData;

public class SP1DealsSetupModel implements Parcelable {

    public String message;
    public boolean showDeals;
    public boolean retry;
    public String progressDisplayTag;
    public boolean animated;
    public boolean fromDeeplink;
    public String dealId;
    public String title;
    public String searchTags;
    public String dealQuery;
    public String loadingText;
    public String bookingSource;
    public Boolean skipHop;
    public HomePageItem homePageItem;
    public SearchData searchData;

    public SP1DealsSetupModel() {
    }

    protected SP1DealsSetupModel(Parcel in) {
        message = in.readString();
        showDeals = in.readByte() != 0;
        retry = in.readByte() != 0;
        progressDisplayTag = in.readString();
        animated = in.readByte() != 0;
        fromDeeplink = in.readByte() != 0;
        dealId = in.readString();
        title = in.readString();
        searchTags = in.readString();
        dealQuery = in.readString();
        loadingText = in.readString();
        bookingSource = in.readString();
        skipHop = (Boolean) in.readValue(Boolean.class.getClassLoader());
        homePageItem = in.readParcelable(HomePageItem.class.getClassLoader());
        searchData = in.readParcelable(SearchData.class.getClassLoader());
    }

    public boolean isShowDeals() {
        return showDeals;
    }

    /** A deal to show is named by its id or its query. */
    public boolean hasDeals() {
        return !TextUtils.isEmpty(dealId) || !TextUtils.isEmpty(dealQuery);
    }

    /** The deal APIs are called when deals are to be shown. */
    public boolean shouldCallDealApis() {
        return showDeals;
    }

    public String getMessage() {
        return message;
    }

    public boolean isRetry() {
        return retry;
    }

    public String getProgressDisplayTag() {
        return progressDisplayTag;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean isFromDeeplink() {
        return fromDeeplink;
    }

    public String getDealId() {
        return dealId;
    }

    public String getTitle() {
        return title;
    }

    public String getSearchTags() {
        return searchTags;
    }

    public String getDealQuery() {
        return dealQuery;
    }

    public String getLoadingText() {
        return loadingText;
    }

    public String getBookingSource() {
        return bookingSource;
    }

    public Boolean getSkipHop() {
        return skipHop;
    }

    public HomePageItem getHomePageItem() {
        return homePageItem;
    }

    public void setHomePageItem(HomePageItem homePageItem) {
        this.homePageItem = homePageItem;
    }

    public SearchData getSearchData() {
        return searchData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(message);
        dest.writeByte((byte) (showDeals ? 1 : 0));
        dest.writeByte((byte) (retry ? 1 : 0));
        dest.writeString(progressDisplayTag);
        dest.writeByte((byte) (animated ? 1 : 0));
        dest.writeByte((byte) (fromDeeplink ? 1 : 0));
        dest.writeString(dealId);
        dest.writeString(title);
        dest.writeString(searchTags);
        dest.writeString(dealQuery);
        dest.writeString(loadingText);
        dest.writeString(bookingSource);
        dest.writeValue(skipHop);
        dest.writeParcelable(homePageItem, flags);
        dest.writeParcelable(searchData, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<SP1DealsSetupModel> CREATOR = new Creator<SP1DealsSetupModel>() {
        @Override
        public SP1DealsSetupModel createFromParcel(Parcel source) {
            return new SP1DealsSetupModel(source);
        }

        @Override
        public SP1DealsSetupModel[] newArray(int size) {
            return new SP1DealsSetupModel[size];
        }
    };

    public static class Builder {
        private final SP1DealsSetupModel model = new SP1DealsSetupModel();

        public Builder setMessage(String message) {
            model.message = message;
            return this;
        }

        public Builder setShowDeals(boolean showDeals) {
            model.showDeals = showDeals;
            return this;
        }

        public Builder setRetry(boolean retry) {
            model.retry = retry;
            return this;
        }

        public Builder setProgressDisplayTag(String progressDisplayTag) {
            model.progressDisplayTag = progressDisplayTag;
            return this;
        }

        public Builder setAnimated(boolean animated) {
            model.animated = animated;
            return this;
        }

        public Builder setFromDeeplink(boolean fromDeeplink) {
            model.fromDeeplink = fromDeeplink;
            return this;
        }

        public SP1DealsSetupModel build() {
            return model;
        }
    }
}
