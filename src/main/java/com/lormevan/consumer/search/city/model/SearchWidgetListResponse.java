/*
 * Models the search widget-list response: a single data object holding two lists of widget
 * configurations, one for the header and one for the content area.
 * SearchWidgetListResponseCache.saveResponseToCache takes an instance of this and stores both
 * lists.
 */
package com.lormevan.consumer.search.city.model;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class SearchWidgetListResponse {
    @SerializedName("data")
    public SearchApiData data;

    public SearchApiData getData() {
        return data;
    }

    public void setData(SearchApiData data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // The text depends on SearchApiData's toString, which is not overridden here, so data
        // prints in the default class-and-hash form.
        return "SearchWidgetListResponse{" +
                "data=" + data +
                '}';
    }

    public static class SearchApiData {
        @SerializedName("header_widgets")
        public List<OyoWidgetConfig> headerWidgets;
        /**
         * The key is content_widgets while the field, getter and setter all use the name
         * searchContentWidgets.
         */
        @SerializedName("content_widgets")
        public List<OyoWidgetConfig> searchContentWidgets;

        public List<OyoWidgetConfig> getHeaderWidgets() {
            return headerWidgets;
        }

        public List<OyoWidgetConfig> getSearchContentWidgets() {
            return searchContentWidgets;
        }

        public void setHeaderWidgets(List<OyoWidgetConfig> headerWidgets) {
            this.headerWidgets = headerWidgets;
        }

        public void setSearchContentWidgets(List<OyoWidgetConfig> searchContentWidgets) {
            this.searchContentWidgets = searchContentWidgets;
        }
    }
}
