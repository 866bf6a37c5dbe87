/*
 * Link widget settings: a target link and its label, parceled as two strings.
 */
package com.lormevan.consumer.api.model.inviteandearn;

import android.os.Parcel;
import android.os.Parcelable;

public class LinkWidgetConfig extends WidgetConfig implements Parcelable {

    public String link;
    public String label;

    public LinkWidgetConfig() {
    }

    public String getLabel() {
        return label;
    }

    public String getLink() {
        return link;
    }

    /**
     * Writes link and then label. The Parcel constructor reads the same order, and changing either
     * side alone would swap the two values.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(link);
        out.writeString(label);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LinkWidgetConfig> CREATOR = new Parcelable.Creator<LinkWidgetConfig>() {
        @Override
        public LinkWidgetConfig createFromParcel(Parcel source) {
            return new LinkWidgetConfig(source);
        }

        @Override
        public LinkWidgetConfig[] newArray(int size) {
            return new LinkWidgetConfig[size];
        }
    };

    public LinkWidgetConfig(Parcel in) {
        this.link = in.readString();
        this.label = in.readString();
    }
}
