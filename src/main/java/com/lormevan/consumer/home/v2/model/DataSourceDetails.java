/*
 * Immutable pair of a URL and a data source string constrained by OyoWidgetConfig.DataSource, both
 * set once in the constructor.
 */
package com.lormevan.consumer.home.v2.model;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

public class DataSourceDetails {

    @OyoWidgetConfig.DataSource
    public final String dataSource;

    public final String url;

    public DataSourceDetails(String url, @OyoWidgetConfig.DataSource String dataSource) {
        this.url = url;
        this.dataSource = dataSource;
    }
}
