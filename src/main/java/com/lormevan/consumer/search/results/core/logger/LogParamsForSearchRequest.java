/*
 * What the search screen tells the results screen's analytics about how a search was made: the title
 * and subtitle it was started under, the typed text, the source tag, the filter tag and any extra label.
 * Handed on in a Bundle under "Log Params", so it is Parcelable.
 */
package com.lormevan.consumer.search.results.core.logger;

import android.os.Parcel;
import android.os.Parcelable;

public class LogParamsForSearchRequest implements Parcelable {

    private final String title;
    private final String subtitle;
    private final String searchText;
    private final String sourceTag;
    private final String filterTag;
    private final String extraData;

    public LogParamsForSearchRequest(String title, String subtitle, String searchText, String sourceTag,
                                     String filterTag, String extraData) {
        this.title = title;
        this.subtitle = subtitle;
        this.searchText = searchText;
        this.sourceTag = sourceTag;
        this.filterTag = filterTag;
        this.extraData = extraData;
    }

    protected LogParamsForSearchRequest(Parcel in) {
        this(in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getSourceTag() {
        return sourceTag;
    }

    public String getFilterTag() {
        return filterTag;
    }

    public String getExtraData() {
        return extraData;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subtitle);
        dest.writeString(searchText);
        dest.writeString(sourceTag);
        dest.writeString(filterTag);
        dest.writeString(extraData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LogParamsForSearchRequest> CREATOR = new Creator<LogParamsForSearchRequest>() {
        @Override
        public LogParamsForSearchRequest createFromParcel(Parcel source) {
            return new LogParamsForSearchRequest(source);
        }

        @Override
        public LogParamsForSearchRequest[] newArray(int size) {
            return new LogParamsForSearchRequest[size];
        }
    };
}
