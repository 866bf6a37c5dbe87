/*
 * Holds a membership's details: home and base hotel data, savings, plan, theme colour, status and
 * dates, plus upgrade, renewal, button and pending-dialog data. Gson fills it from JSON.
 * writeToParcel and the Parcel constructor then copy every field in one shared order, using nested
 * Parcelables for the renewal, button and pending data and plain JSON text for the upgrade data.
 * The reader depends on strict positional alignment, so a field added on one side must be added at
 * the same point on the other.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;
import unnamed.StringUtils;
import com.google.gson.JsonObject;
import unnamed.AppUtils2;

public class WizardSubscriptionDetails extends BaseModel implements Parcelable {

    public static final Creator<WizardSubscriptionDetails> CREATOR = new Creator<WizardSubscriptionDetails>() {
        @Override
        public WizardSubscriptionDetails createFromParcel(Parcel in) {
            return new WizardSubscriptionDetails(in);
        }

        @Override
        public WizardSubscriptionDetails[] newArray(int size) {
            return new WizardSubscriptionDetails[size];
        }
    };

    @SerializedName("main_page_cta_label")
    public String mainPgCtaTxt;
    @SerializedName("free_tier_cta_title")
    public String bottomCtaTxt;
    @SerializedName("membership_id")
    public String membershipId;
    @SerializedName("home_hotel_id")
    public int homeHotelId;
    @SerializedName("amount_saved")
    public double amountSaved;
    @SerializedName("total_bookings_wizard_hotel")
    public int totalBookingsWizardHotel;
    @SerializedName("base_hotel_name")
    public String baseHotelName;
    @SerializedName("currency_symbol")
    public String currencySymbol;
    @SerializedName("base_hotel_image")
    public String baseHotelImageUrl;
    public String currency;
    @SerializedName("active_plan")
    public String currentPlan;
    @SerializedName("display_plan_name")
    public String wizardDisplayName;

    /**
     * The JSON key border_color is stored in the field named theme.
     */
    @SerializedName("border_color")
    public String theme;
    @SerializedName("plan_type")
    public String planType;
    public boolean upgradable;
    public boolean renewable;
    /**
     * Kept as a raw Gson JsonObject rather than a typed model, which is why the Parcel code turns
     * it into text.
     */
    @SerializedName("upgrade_data")
    public JsonObject upgradeData;
    @SerializedName("renew_data")
    public WizardRenewalApiData renewData;
    @SerializedName("cta_button_data")
    public WizardLandingBtnApiData ctaBtnData;

    @SerializedName("subscription_status")
    public String subscriptionStatus;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("end_date")
    public String endDate;

    @SerializedName("subscription_pending")
    public boolean subscriptionPending;

    /**
     * A boxed Boolean, so it stays null when the JSON has no is_lite_upgradable key.
     */
    @SerializedName("is_lite_upgradable")
    public Boolean isLiteUpgradable;

    @SerializedName("pending_dialog")
    public WizardMembershipPendingDetails membershipPendingDetails;


    public WizardSubscriptionDetails(Parcel in) {
        mainPgCtaTxt = in.readString();
        bottomCtaTxt = in.readString();
        currencySymbol = in.readString();
        subscriptionStatus = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        membershipId = in.readString();
        homeHotelId = in.readInt();
        amountSaved = in.readDouble();
        totalBookingsWizardHotel = in.readInt();
        baseHotelName = in.readString();
        baseHotelImageUrl = in.readString();
        currentPlan = in.readString();
        wizardDisplayName = in.readString();
        theme = in.readString();
        planType = in.readString();
        // Booleans are read as single bytes, and any nonzero byte means true.
        upgradable = in.readByte() != 0;
        renewable = in.readByte() != 0;
        // upgrade data travels as its JSON text
        String strUpgradeData = in.readString();
        // When StringUtils.isEmpty reports the text as empty, upgradeData stays null; otherwise
        // the text is parsed back into a JsonObject, so for example {"plan":"gold"} becomes an
        // object with one key.
        if (!StringUtils.isEmpty(strUpgradeData)) upgradeData = new com.google.gson.JsonParser().parse(strUpgradeData).getAsJsonObject();
        renewData = in.readParcelable(WizardRenewalApiData.class.getClassLoader());
        ctaBtnData = in.readParcelable(WizardLandingBtnApiData.class.getClassLoader());
        subscriptionPending = in.readByte() != 0;
        // A null isLiteUpgradable was written as 0, so a rebuilt copy holds false, never null.
        isLiteUpgradable = in.readByte() != 0;
        membershipPendingDetails = in.readParcelable(WizardMembershipPendingDetails.class.getClassLoader());
        currency = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is: texts and status strings, IDs and counts, hotel and plan strings, two flag
        // bytes, the upgrade JSON, nested objects, the remaining flags, the pending details, then
        // currency.
        dest.writeString(mainPgCtaTxt);
        dest.writeString(bottomCtaTxt);
        dest.writeString(currencySymbol);
        dest.writeString(subscriptionStatus);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeString(membershipId);
        dest.writeInt(homeHotelId);
        dest.writeDouble(amountSaved);
        dest.writeInt(totalBookingsWizardHotel);
        dest.writeString(baseHotelName);
        dest.writeString(baseHotelImageUrl);
        dest.writeString(currentPlan);
        dest.writeString(wizardDisplayName);
        dest.writeString(theme);
        dest.writeString(planType);
        dest.writeByte((byte) (upgradable ? 1 : 0));
        dest.writeByte((byte) (renewable ? 1 : 0));
        // always write a slot so the reader stays aligned
        dest.writeString(upgradeData != null ? upgradeData.toString() : null);
        // writeParcelable writes each nested object's class name followed by its own fields, and
        // the reader passes that class's loader to rebuild it.
        dest.writeParcelable(renewData, flags);
        dest.writeParcelable(ctaBtnData, flags);
        dest.writeByte((byte) (subscriptionPending ? 1 : 0));
        // Both null and false are written as 0 here.
        dest.writeByte((byte) (isLiteUpgradable != null && isLiteUpgradable ? 1 : 0));
        dest.writeParcelable(membershipPendingDetails, flags);
        // currency is written last even though it is declared earlier, and the reader also takes
        // it last.
        dest.writeString(currency);
    }
}
