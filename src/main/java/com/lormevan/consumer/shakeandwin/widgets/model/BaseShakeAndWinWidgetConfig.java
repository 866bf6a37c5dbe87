package com.lormevan.consumer.shakeandwin.widgets.model;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

/**
 * Common base of the shake-and-win widgets: an enabled flag parcelled right after the base widget fields.
 */
public abstract class BaseShakeAndWinWidgetConfig extends OyoWidgetConfig {

    @SerializedName("enabled")
    private boolean enabled;

    @SerializedName("title")
    private String title;

    @SerializedName("icon_link")
    private String iconLink;

    public BaseShakeAndWinWidgetConfig() {
    }

    public BaseShakeAndWinWidgetConfig(Parcel in) {
        super(in);
        enabled = in.readByte() != 0;
        title = in.readString();
        iconLink = in.readString();
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The heading shown above the widget. */
    public String getTitle() {
        return title;
    }

    public String getIconLink() {
        return iconLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeByte((byte) (enabled ? 1 : 0));
        dest.writeString(title);
        dest.writeString(iconLink);
    }
}
