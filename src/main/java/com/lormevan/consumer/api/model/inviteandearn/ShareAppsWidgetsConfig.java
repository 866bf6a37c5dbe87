/*
 * Settings for one share-target widget: invite texts, colours, a display text and its gravity, an
 * app id and name, icon and media links, and a Drawable icon set at runtime. Setters let code fill
 * or override the app-related fields after parsing. getShareableMedia chooses which media link to
 * share. Fourteen strings are parceled in a fixed order that the Parcel constructor mirrors, and
 * the Drawable is not among them.
 */
package com.lormevan.consumer.api.model.inviteandearn;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import unnamed.StringUtils;
import com.google.gson.annotations.SerializedName;

public class ShareAppsWidgetsConfig extends WidgetConfig implements Parcelable {

    @SerializedName("app_id")
    public String appId;

    @SerializedName("invite_title")
    public String inviteTitle;

    @SerializedName("invite_desc")
    public String inviteDescription;

    @SerializedName("bg_color")
    public String bgColor;

    @SerializedName("label_color")
    public String labelColor;

    @SerializedName("disp_text")
    public String displayText;

    @SerializedName("disp_text_gravity")
    public String displayTextGravity;

    @SerializedName("app_name")
    public String appName;

    @SerializedName("ic_link")
    public String iconLinkUrl;

    @SerializedName("form_text")
    public String formattedDisplayText;

    @SerializedName("referral_image")
    public String referralImage;

    @SerializedName("referral_gif")
    public String referralGif;

    public String label;

    public String link;

    /**
     * Has no SerializedName key, is never written to the parcel and is no JSON (transient). In any instance rebuilt by
     * CREATOR it stays null until it is set again.
     */
    public transient Drawable appIcon;

    public ShareAppsWidgetsConfig() {
    }

    /**
     * Prefers the GIF. It returns referralGif unless that is null or empty, and otherwise returns
     * referralImage. For example, with referralGif null and referralImage "img" the result is
     * "img", and when both are set the GIF link wins.
     */
    public String getShareableMedia() {
        return StringUtils.isNullOrEmpty(referralGif) ? referralImage : referralGif;
    }

    public Drawable getAppIcon() {
        return appIcon;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public String getBgColor() {
        return bgColor;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getDisplayTextGravity() {
        return displayTextGravity;
    }

    public String getFormattedDisplayText() {
        return formattedDisplayText;
    }

    public String getIconLinkUrl() {
        return iconLinkUrl;
    }

    public String getInviteDescription() {
        return inviteDescription;
    }

    public String getInviteTitle() {
        return inviteTitle;
    }

    public String getLabel() {
        return label;
    }

    public String getLabelColor() {
        return labelColor;
    }

    public String getLink() {
        return link;
    }

    /**
     * Sets the runtime icon, which neither the JSON keys nor the parcel carry.
     */
    public void setAppIcon(Drawable appIcon) {
        this.appIcon = appIcon;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setInviteDescription(String inviteDescription) {
        this.inviteDescription = inviteDescription;
    }

    public void setInviteTitle(String inviteTitle) {
        this.inviteTitle = inviteTitle;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Writes label after labelColor and before iconLinkUrl, which is not the declaration order,
     * and the flags argument is unused. The Parcel constructor reads the same sequence, so a new
     * field must be appended at the same point on both sides.
     */
    @Override
    public void writeToParcel(Parcel out, int arg1) {
        out.writeString(appId);
        out.writeString(inviteTitle);
        out.writeString(inviteDescription);
        out.writeString(bgColor);
        out.writeString(labelColor);
        out.writeString(label);
        out.writeString(iconLinkUrl);
        out.writeString(displayText);
        out.writeString(displayTextGravity);
        out.writeString(link);
        out.writeString(appName);
        out.writeString(formattedDisplayText);
        out.writeString(referralImage);
        out.writeString(referralGif);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ShareAppsWidgetsConfig> CREATOR = new Parcelable.Creator<ShareAppsWidgetsConfig>() {
        @Override
        public ShareAppsWidgetsConfig createFromParcel(Parcel source) {
            return new ShareAppsWidgetsConfig(source);
        }

        @Override
        public ShareAppsWidgetsConfig[] newArray(int size) {
            return new ShareAppsWidgetsConfig[size];
        }
    };

    /**
     * Mirrors writeToParcel string for string. appIcon keeps its default null because it was never
     * written.
     */
    public ShareAppsWidgetsConfig(Parcel in) {
        this.appId = in.readString();
        this.inviteTitle = in.readString();
        this.inviteDescription = in.readString();
        this.bgColor = in.readString();
        this.labelColor = in.readString();
        this.label = in.readString();
        this.iconLinkUrl = in.readString();
        this.displayText = in.readString();
        this.displayTextGravity = in.readString();
        this.link = in.readString();
        this.appName = in.readString();
        this.formattedDisplayText = in.readString();
        this.referralImage = in.readString();
        this.referralGif = in.readString();
    }
}
