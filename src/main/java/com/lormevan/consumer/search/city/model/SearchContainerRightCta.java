/*
 * Describes the call-to-action on the right of the search container: its type, action URL, icon
 * code and colour, and a voice icon code. Several fields are filled from snake_case JSON keys. It
 * is parcelled in a fixed order, and equals and hashCode use the same five fields so that they
 * agree with each other.
 */
package com.lormevan.consumer.search.city.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class SearchContainerRightCta implements Parcelable {
    public static final Parcelable.Creator<SearchContainerRightCta> CREATOR = new Parcelable.Creator<SearchContainerRightCta>() {
        public SearchContainerRightCta createFromParcel(Parcel source) {
            return new SearchContainerRightCta(source);
        }

        public SearchContainerRightCta[] newArray(int size) {
            return new SearchContainerRightCta[size];
        }
    };
    public String type;
    @SerializedName("action_url")
    public String actionUrl;
    @SerializedName("icon_code")
    public int iconCode;
    @SerializedName("icon_color")
    public String iconColor;
    @SerializedName("voice_icon_code")
    public int voiceIconCode;

    /**
     * Reads two strings, an int, a string and an int, in the order writeToParcel writes them.
     */
    public SearchContainerRightCta(Parcel in) {
        this.type = in.readString();
        this.actionUrl = in.readString();
        this.iconCode = in.readInt();
        this.iconColor = in.readString();
        this.voiceIconCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor; the two int codes must stay at the same
     * positions.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type);
        dest.writeString(this.actionUrl);
        dest.writeInt(this.iconCode);
        dest.writeString(this.iconColor);
        dest.writeInt(this.voiceIconCode);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SearchContainerRightCta)) {
            return false;
        }
        SearchContainerRightCta cta = (SearchContainerRightCta) o;
        // The int codes are compared directly. Each string counts as equal when both sides are
        // null or when equals holds.
        return getIconCode() == cta.getIconCode() && getVoiceIconCode() == cta.getVoiceIconCode()
                && (getType() != null ? getType().equals(cta.getType()) : cta.getType() == null)
                && (getActionUrl() != null ? getActionUrl().equals(cta.getActionUrl()) : cta.getActionUrl() == null)
                && (getIconColor() != null ? getIconColor().equals(cta.getIconColor()) : cta.getIconColor() == null);
    }

    @Override
    public int hashCode() {
        int result = getType() != null ? getType().hashCode() : 0;
        result = 31 * result + (getActionUrl() != null ? getActionUrl().hashCode() : 0);
        result = 31 * result + getIconCode();
        result = 31 * result + (getIconColor() != null ? getIconColor().hashCode() : 0);
        result = 31 * result + getVoiceIconCode();
        return result;
    }

    public String getType() {
        return type;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public int getIconCode() {
        return iconCode;
    }

    public String getIconColor() {
        return iconColor;
    }

    public int getVoiceIconCode() {
        return voiceIconCode;
    }
}
