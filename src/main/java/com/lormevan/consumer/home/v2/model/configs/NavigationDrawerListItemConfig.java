/*
 * Describes one row inside a navigation drawer entry: its text, colours, images, action URL, icon
 * code, highlight flag and an optional background gradient. getTypeInt maps the row's type string
 * to an integer, and the other fields are plain values filled from JSON through SerializedName. The
 * row and its nested Gradient are Parcelable, so NavigationDrawerItemConfig.Data can rebuild its
 * typed list of rows. The Parcel constructor must read fields in exactly the order writeToParcel
 * writes them.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.DebugLogger2;
import com.google.gson.annotations.SerializedName;

public class NavigationDrawerListItemConfig implements Parcelable {

    @SerializedName(value = "image_url")
    public String imageUrl;

    @SerializedName(value = "title")
    public String title;

    @SerializedName(value = "sub_title")
    public String subtitle;
    @SerializedName(value = "hint")
    public String hint;

    @SerializedName(value = "action_url")
    public String actionUrl;

    @SerializedName(value = "bg_image_url")
    public String bgImageUrl;

    @SerializedName(value = "type")
    public String type;

    @SerializedName(value = "title_color")
    public String titleColor;

    @SerializedName(value = "sub_title_color")
    public String subtitleColor;

    /**
     * A missing JSON value leaves 0, which the parcel code also treats as "no icon code".
     */
    @SerializedName(value = "icon_code")
    public int iconCode;

    /**
     * Filled from the JSON key is_highlighted and read through isShowBadge.
     */
    @SerializedName(value = "is_highlighted")
    public boolean showBadge;

    @SerializedName(value = "bg_gradient")
    public Gradient bgGradient;

    public NavigationDrawerListItemConfig() {}

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getActionUrl() {
        return actionUrl;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getType() {
        return type;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public String getSubtitleColor() {
        return subtitleColor;
    }

    public int getIconCode() {
        return iconCode;
    }

    public Gradient getBgGradient() {
        return bgGradient;
    }

    public String getHint() {
        return hint;
    }

    /**
     * Maps the type string to an integer: "sub_menu_money" gives 5, "sub_menu_cash" gives 6,
     * "sub_menu_text" gives 8, and both switch types give 9. Any other type is logged and gives 0.
     * The 6 for "sub_menu_cash" equals what NavigationDrawerItemConfig.getItemViewType returns for
     * the same string. A null type throws NullPointerException from the String switch.
     */
    public int getTypeInt() {
        int type;
        switch (this.type) {
            case "sub_menu_cash":
                type = 6;
                break;

            case "sub_menu_money":
                type = 5;
                break;

            case "sub_menu_text":
                type = 8;
                break;

            case "sub_menu_switch":
            case "sub_menu_whatsapp_switch":
                type = 9;
                break;

            default:
                DebugLogger2.logWithTag("INVALID TYPE", this.type);
                type = 0;
                break;
        }
        return type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setActionUrl(String actionUrl) {
        this.actionUrl = actionUrl;
    }

    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public void setSubtitleColor(String subtitleColor) {
        this.subtitleColor = subtitleColor;
    }

    public void setIconCode(Integer iconCode) {
        this.iconCode = iconCode;
    }

    public void setBgGradient(Gradient bgGradient) {
        this.bgGradient = bgGradient;
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public void setShowBadge(boolean showBadge) {
        this.showBadge = showBadge;
    }

    public NavigationDrawerListItemConfig(Parcel in) {
        imageUrl = in.readString();
        title = in.readString();
        subtitle = in.readString();
        hint = in.readString();
        actionUrl = in.readString();
        bgImageUrl = in.readString();
        type = in.readString();
        titleColor = in.readString();
        subtitleColor = in.readString();
        // A leading byte says whether an int follows. A 0 byte means no int was written, and the
        // code is set to 0, matching the write side.
        if (in.readByte() == 0) {
            iconCode = 0;
        } else {
            iconCode = in.readInt();
        }
        // The gradient may be null: writeParcelable records a null, and readParcelable then
        // returns null.
        bgGradient = in.readParcelable(Gradient.class.getClassLoader());
        // The highlight flag is stored as a single byte, with 1 meaning true.
        showBadge = in.readByte() != 0;
    }

    public static final Creator<NavigationDrawerListItemConfig> CREATOR =
            new Creator<NavigationDrawerListItemConfig>() {
                @Override
                public NavigationDrawerListItemConfig createFromParcel(Parcel in) {
                    return new NavigationDrawerListItemConfig(in);
                }

                @Override
                public NavigationDrawerListItemConfig[] newArray(int size) {
                    return new NavigationDrawerListItemConfig[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(imageUrl);
        parcel.writeString(title);
        parcel.writeString(subtitle);
        parcel.writeString(hint);
        parcel.writeString(actionUrl);
        parcel.writeString(bgImageUrl);
        parcel.writeString(type);
        parcel.writeString(titleColor);
        parcel.writeString(subtitleColor);
        // Writes a presence byte before the int. An iconCode of 5 becomes byte 1 followed by int
        // 5, while 0 becomes the single byte 0 with no int. Reading either one gives back the same
        // value.
        if (iconCode == 0) {
            parcel.writeByte((byte) 0);
        } else {
            parcel.writeByte((byte) 1);
            parcel.writeInt(iconCode);
        }
        parcel.writeParcelable(bgGradient, i);
        parcel.writeByte((byte) (showBadge ? 1 : 0));
    }

    /**
     * Holds the two colour strings of a background gradient, taken from the JSON keys start_color
     * and end_color and parcelled as start, then end.
     */
    public static class Gradient implements Parcelable {

        @SerializedName(value = "start_color")
        public String startColor;

        @SerializedName(value = "end_color")
        public String endColor;

        public Gradient() {}

        /**
         * Reads the start colour, then the end colour, matching writeToParcel.
         */
        public Gradient(Parcel in) {
            startColor = in.readString();
            endColor = in.readString();
        }

        public String getStartColor() {
            return startColor;
        }

        public String getEndColor() {
            return endColor;
        }

        public void setStartColor(String startColor) {
            this.startColor = startColor;
        }

        public void setEndColor(String endColor) {
            this.endColor = endColor;
        }

        @Override
        public String toString() {
            return "Gradient{" +
                    "startColor='" + startColor + '\'' +
                    ", endColor='" + endColor + '\'' +
                    '}';
        }

        public static final Creator<Gradient> CREATOR = new Creator<Gradient>() {
            @Override
            public Gradient createFromParcel(Parcel in) {
                return new Gradient(in);
            }

            @Override
            public Gradient[] newArray(int size) {
                return new Gradient[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(startColor);
            parcel.writeString(endColor);
        }
    }
}
