/*
 * Abstract base for widget configs that adds a data source string and a title, filled by Gson from
 * the "data_source" and "title" JSON keys and exposed read-only.
 */
package com.lormevan.consumer.search_v2.sp1.data.model;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import com.google.gson.annotations.SerializedName;

public abstract class SearchPage1WidgetConfig extends OyoWidgetConfig {

    @SerializedName("data_source")
    private String dataSource;

    @SerializedName("title")
    private String title;

    public final String getDataSource() {
        return this.dataSource;
    }

    public final String getTitle() {
        return this.title;
    }
}
