/*
 * One partner offer: the deal it belongs to, its image, and the coupon button that copies the code.
 */
package com.lormevan.consumer.home.v2.model.configs;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PartnershipWidgetContentListItem implements Parcelable {

    @SerializedName("deal_id")
    private int dealId;
    @SerializedName("image")
    private PartnerShipWidgetImage image;
    @SerializedName("cta")
    private PartnershipWidgetCTA cta;

    public PartnershipWidgetContentListItem() {
    }

    protected PartnershipWidgetContentListItem(Parcel in) {
        dealId = in.readInt();
        image = in.readParcelable(PartnerShipWidgetImage.class.getClassLoader());
        cta = in.readParcelable(PartnershipWidgetCTA.class.getClassLoader());
    }

    public int getDealId() {
        return dealId;
    }

    public PartnerShipWidgetImage getImage() {
        return image;
    }

    public PartnershipWidgetCTA getCta() {
        return cta;
    }

    public static class PartnerShipWidgetImage implements Parcelable {

        @SerializedName("url")
        private String url;
        @SerializedName("action_url")
        private String actionUrl;

        public PartnerShipWidgetImage() {
        }

        protected PartnerShipWidgetImage(Parcel in) {
            url = in.readString();
            actionUrl = in.readString();
        }

        public String getUrl() {
            return url;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(url);
            dest.writeString(actionUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PartnerShipWidgetImage> CREATOR = new Creator<PartnerShipWidgetImage>() {
            @Override
            public PartnerShipWidgetImage createFromParcel(Parcel source) {
                return new PartnerShipWidgetImage(source);
            }

            @Override
            public PartnerShipWidgetImage[] newArray(int size) {
                return new PartnerShipWidgetImage[size];
            }
        };
    }

    public static class PartnershipWidgetCTA implements Parcelable {

        @SerializedName("text")
        private String text;
        @SerializedName("icon_code")
        private int iconCode;
        @SerializedName("action_url")
        private String actionUrl;

        public PartnershipWidgetCTA() {
        }

        protected PartnershipWidgetCTA(Parcel in) {
            text = in.readString();
            iconCode = in.readInt();
            actionUrl = in.readString();
        }

        public String getText() {
            return text;
        }

        public int getIconCode() {
            return iconCode;
        }

        public String getActionUrl() {
            return actionUrl;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(text);
            dest.writeInt(iconCode);
            dest.writeString(actionUrl);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PartnershipWidgetCTA> CREATOR = new Creator<PartnershipWidgetCTA>() {
            @Override
            public PartnershipWidgetCTA createFromParcel(Parcel source) {
                return new PartnershipWidgetCTA(source);
            }

            @Override
            public PartnershipWidgetCTA[] newArray(int size) {
                return new PartnershipWidgetCTA[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(dealId);
        dest.writeParcelable(image, flags);
        dest.writeParcelable(cta, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PartnershipWidgetContentListItem> CREATOR = new Creator<PartnershipWidgetContentListItem>() {
        @Override
        public PartnershipWidgetContentListItem createFromParcel(Parcel source) {
            return new PartnershipWidgetContentListItem(source);
        }

        @Override
        public PartnershipWidgetContentListItem[] newArray(int size) {
            return new PartnershipWidgetContentListItem[size];
        }
    };
}
