/*
 * Base configuration for a widget. It holds id, position, action URL, page, theme and primary key,
 * plus a type that each subclass supplies, and parcels them in a fixed field order. The widget
 * plugin reference is transient and is not written to the parcel, so it must be attached again
 * with setPlugin after a config is rebuilt.
 */
package com.lormevan.consumer.core.oyowidget.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.BaseEventWidget;

public abstract class OyoWidgetConfig implements Parcelable {

    /**
     * This field is assigned during base-class construction, before subclass fields are
     * initialised. A getType override that reads subclass fields would therefore see their default
     * values.
     */
    public final String type = getType();

    private int id;
    private int position;
    /**
     * No setter exists for this field; within this class it is filled only from a Parcel.
     */
    private String actionUrl;
    @PageName
    private String pageName;
    private String theme;
    private int primaryKey;

    private transient BaseEventWidget widgetPlugin;

    public OyoWidgetConfig() {
    }

    public abstract String getType();

    public abstract int getTypeInt();

    public int getId() {
        return id;
    }

    public int getPosition() {
        return position;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    @PageName
    public String getPageName() {
        return pageName;
    }

    public String getTheme() {
        return theme;
    }

    public int getPrimaryKey() {
        return primaryKey;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPageName(@PageName String pageName) {
        this.pageName = pageName;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public void setPrimaryKey(int primaryKey) {
        this.primaryKey = primaryKey;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is id, position, actionUrl, pageName, primaryKey, theme. The Parcel
        // constructor reads in exactly this order, so both must change together.
        dest.writeInt(this.id);
        dest.writeInt(this.position);
        dest.writeString(this.actionUrl);
        dest.writeString(this.pageName);
        dest.writeInt(this.primaryKey);
        dest.writeString(this.theme);
    }

    /**
     * The type is not read from the parcel; it comes from getType, as it does in the no-argument
     * constructor.
     */
    public OyoWidgetConfig(Parcel in) {
        this.id = in.readInt();
        this.position = in.readInt();
        this.actionUrl = in.readString();
        this.pageName = in.readString();
        this.primaryKey = in.readInt();
        this.theme = in.readString();
    }

    @Override
    public String toString() {
        return "OyoWidgetConfig{" +
                "type='" + type + '\'' +
                ", id=" + id +
                '}';
    }

    public BaseEventWidget getWidgetPlugin() {
        return widgetPlugin;
    }

    public void setPlugin(BaseEventWidget widgetPlugin) {
        this.widgetPlugin = widgetPlugin;
    }

    /**
     * Integer codes for the stages of loading a widget's data, numbered 1 to 4.
     */
    public @interface DataState {
        int TO_BE_LOADED = 1;
        int LOADING = 2;
        int LOADED = 3;
        int FAILED = 4;
    }

    /**
     * String tags that name where a widget's data comes from.
     */
    public @interface DataSource {
        String INLINE = "inline";
        String API = "api";
        String DEFERRED = "deferred";
        String LOCAL = "local";
    }
}
