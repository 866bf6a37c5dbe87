/*
 * A message card placed in the hotel listing at listPosition: a title, heading, description, icon and
 * bullet points, one or two buttons, and for guided search the options to pick from. Its colours come as
 * strings from the server; the getters parse them, falling back to the app's colours.
 */
package com.lormevan.consumer.api.model;

import android.content.Context;
import android.os.Parcel;

import androidx.core.content.ContextCompat;

import com.google.gson.annotations.SerializedName;
import com.lormevan.consumer.R;

import java.util.List;

import unnamed.AppUtils2;

public class HotelListMessage extends HotelListItem {

    @SerializedName("message_type")
    public String messageType;
    @SerializedName("card_type")
    public String cardType;
    @SerializedName("filter_type")
    public String filterType;
    @SerializedName("title")
    public String title;
    @SerializedName("heading")
    public String heading;
    @SerializedName("description")
    public String description;
    @SerializedName("icon")
    public String icon;
    @SerializedName("cta")
    public String cta;
    @SerializedName("cta_type")
    public String ctaType;
    @SerializedName("cta_info")
    public String ctaInfo;
    @SerializedName("cta_extra")
    public HotelListMessageCTA ctaExtra;
    @SerializedName("items")
    public List<HotelGenericNote> items;
    @SerializedName("cta_options")
    public List<GuidedSearchItemCta> ctaOptions;
    @SerializedName("multiselect")
    public boolean multiselect;
    @SerializedName("list_position")
    public int listPosition;
    @SerializedName("future_slot_validity_period")
    public int futureSlotValidityPeriod;
    @SerializedName("bg_color")
    public String bgColor;
    @SerializedName("title_color")
    public String titleColor;
    @SerializedName("desc_color")
    public String descColor;
    @SerializedName("cta_color")
    public String ctaColor;

    /** The adapter position the card was last shown at, set by the view holder. */
    public int uiPosition;

    public HotelListMessage() {
    }

    protected HotelListMessage(Parcel in) {
        messageType = in.readString();
        cardType = in.readString();
        filterType = in.readString();
        title = in.readString();
        heading = in.readString();
        description = in.readString();
        icon = in.readString();
        cta = in.readString();
        ctaType = in.readString();
        ctaInfo = in.readString();
        ctaExtra = in.readParcelable(HotelListMessageCTA.class.getClassLoader());
        items = in.createTypedArrayList(HotelGenericNote.CREATOR);
        ctaOptions = in.createTypedArrayList(GuidedSearchItemCta.CREATOR);
        multiselect = in.readByte() != 0;
        listPosition = in.readInt();
        futureSlotValidityPeriod = in.readInt();
        bgColor = in.readString();
        titleColor = in.readString();
        descColor = in.readString();
        ctaColor = in.readString();
        uiPosition = in.readInt();
    }

    public boolean isGuidedSearchMessage() {
        return "guided_search".equals(messageType);
    }

    public int getBackgroundColor(Context context) {
        return AppUtils2.parseColorOrDefault(bgColor, ContextCompat.getColor(context, R.color.white));
    }

    public int getTitleColor(Context context) {
        return AppUtils2.parseColorOrDefault(titleColor, ContextCompat.getColor(context, R.color.black));
    }

    public int getDescColor(Context context) {
        return AppUtils2.parseColorOrDefault(descColor, ContextCompat.getColor(context, R.color.text_dark));
    }

    public int getCTAColor(Context context) {
        return AppUtils2.parseColorOrDefault(ctaColor, ContextCompat.getColor(context, R.color.colorPrimary));
    }

    @Override
    public int viewType() {
        return 1002;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(messageType);
        dest.writeString(cardType);
        dest.writeString(filterType);
        dest.writeString(title);
        dest.writeString(heading);
        dest.writeString(description);
        dest.writeString(icon);
        dest.writeString(cta);
        dest.writeString(ctaType);
        dest.writeString(ctaInfo);
        dest.writeParcelable(ctaExtra, flags);
        dest.writeTypedList(items);
        dest.writeTypedList(ctaOptions);
        dest.writeByte((byte) (multiselect ? 1 : 0));
        dest.writeInt(listPosition);
        dest.writeInt(futureSlotValidityPeriod);
        dest.writeString(bgColor);
        dest.writeString(titleColor);
        dest.writeString(descColor);
        dest.writeString(ctaColor);
        dest.writeInt(uiPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<HotelListMessage> CREATOR = new Creator<HotelListMessage>() {
        @Override
        public HotelListMessage createFromParcel(Parcel source) {
            return new HotelListMessage(source);
        }

        @Override
        public HotelListMessage[] newArray(int size) {
            return new HotelListMessage[size];
        }
    };
}
