/*
 * A heading whose subtitle is tapped as its call to action.
 */
package com.lormevan.consumer.oyowidget.model;

import android.os.Parcel;

public class HeadingWithCtaWidgetConfig extends HeadingWidgetConfig {

    public HeadingWithCtaWidgetConfig() {
    }

    protected HeadingWithCtaWidgetConfig(Parcel in) {
        super(in);
    }

    @Override
    public String getType() {
        return "heading_with_cta_widget";
    }

    @Override
    public int getTypeInt() {
        return 123;
    }

    public static final Creator<HeadingWithCtaWidgetConfig> CREATOR = new Creator<HeadingWithCtaWidgetConfig>() {
        @Override
        public HeadingWithCtaWidgetConfig createFromParcel(Parcel source) {
            return new HeadingWithCtaWidgetConfig(source);
        }

        @Override
        public HeadingWithCtaWidgetConfig[] newArray(int size) {
            return new HeadingWithCtaWidgetConfig[size];
        }
    };
}
