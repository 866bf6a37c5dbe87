/*
 * Holds one sub-service of a combo meal plan, filled from the JSON keys named by the SerializedName
 * annotations, and moves it between Android components through a Parcel. writeToParcel and the
 * Parcel constructor form a pair: the constructor reads back each value in exactly the order
 * writeToParcel wrote it. Any field added, removed or reordered on one side must change in the
 * same place on the other. The nested SubMealInfo travels inside the same Parcel, and the getters
 * return the stored fields directly.
 */
package com.lormevan.consumer.foodMenu.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class ComboMealSubService implements Parcelable {

    /**
     * Android finds this public static CREATOR field by name to rebuild instances from a Parcel;
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an array
     * of nulls of the requested size.
     */
    public static final Creator<ComboMealSubService> CREATOR = new Creator<ComboMealSubService>() {
        public ComboMealSubService createFromParcel(Parcel in) {
            return new ComboMealSubService(in);
        }

        public ComboMealSubService[] newArray(int size) {
            return new ComboMealSubService[size];
        }
    };
    /**
     * May hold null, since writeStringList records a null list and createStringArrayList gives
     * null back rather than an empty list.
     */
    @SerializedName(value = "blackout_days")
    public List<String> blackoutDays;
    @SerializedName(value = "category_code")
    public String categoryCode;
    public boolean opted;
    @SerializedName(value = "nights_count")
    public int nightsCount;
    @SerializedName(value = "guest_count")
    public int guestCount;
    @SerializedName(value = "max_guest_count")
    public int maxGuestCount;
    @SerializedName(value = "discount_percentage")
    public double discountPercentage;
    @SerializedName(value = "opted_amount")
    public double optedAmount;
    public double amount;
    @SerializedName(value = "currency_symbol")
    public String currencySymbol;
    @SerializedName(value = "icon_code")
    public int iconCode;
    @SerializedName(value = "meal_booking_id")
    public String mealBookingId;
    public boolean removable;
    @SerializedName(value = "guest_count_editable")
    public boolean guestCountEditable;
    @SerializedName(value = "cost_subtitle")
    public String costSubtitle;
    @SerializedName(value = "start_date")
    public String startDate;
    @SerializedName(value = "end_date")
    public String endDate;
    @SerializedName(value = "non_veg_available")
    public boolean nonVegAvailable;
    @SerializedName(value = "additional_non_veg_price")
    public int additionalNonVegPrice;
    @SerializedName(value = "sub_meal_info")
    public SubMealInfo subMealInfo;

    /**
     * Reads fields in the same sequence writeToParcel writes them. A mismatch would not fail
     * loudly but would shift every later value, for example reading a double where an int was
     * written. Fields that writeToParcel does not write keep their Java defaults here.
     */
    public ComboMealSubService(Parcel in) {
        blackoutDays = in.createStringArrayList();
        categoryCode = in.readString();
        // Booleans travel as one byte: writeToParcel stores 1 for true and 0 for false, and any
        // nonzero byte reads back as true.
        opted = in.readByte() != 0;
        nightsCount = in.readInt();
        guestCount = in.readInt();
        maxGuestCount = in.readInt();
        discountPercentage = in.readDouble();
        optedAmount = in.readDouble();
        amount = in.readDouble();
        currencySymbol = in.readString();
        iconCode = in.readInt();
        mealBookingId = in.readString();
        removable = in.readByte() != 0;
        guestCountEditable = in.readByte() != 0;
        costSubtitle = in.readString();
        startDate = in.readString();
        endDate = in.readString();
        nonVegAvailable = in.readByte() != 0;
        additionalNonVegPrice = in.readInt();
        // The class loader of SubMealInfo lets the Parcel resolve the class name that
        // writeParcelable stored with the object; a null subMealInfo comes back as null.
        subMealInfo = in.readParcelable(SubMealInfo.class.getClassLoader());
    }

    public int getAdditionalNonVegPrice() {
        return additionalNonVegPrice;
    }

    public double getAmount() {
        return amount;
    }

    public List<String> getBlackoutDays() {
        return blackoutDays;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCostSubtitle() {
        return costSubtitle;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getGuestCount() {
        return guestCount;
    }

    public int getIconCode() {
        return iconCode;
    }

    public int getMaxGuestCount() {
        return maxGuestCount;
    }

    public String getMealBookingId() {
        return mealBookingId;
    }

    public int getNightsCount() {
        return nightsCount;
    }

    public double getOptedAmount() {
        return optedAmount;
    }

    public String getStartDate() {
        return startDate;
    }

    public SubMealInfo getSubMealInfo() {
        return subMealInfo;
    }

    public boolean isGuestCountEditable() {
        return guestCountEditable;
    }

    public boolean isNonVegAvailable() {
        return nonVegAvailable;
    }

    public boolean isOpted() {
        return opted;
    }

    public boolean isRemovable() {
        return removable;
    }

    /**
     * Wraps String fields in single quotes and relies on the toString of the List and of
     * SubMealInfo for nested values; a null prints as the text null.
     */
    @Override public String toString() {
        return "ComboMealSubService{" + "blackoutDays=" + blackoutDays +
                ", categoryCode='" + categoryCode + '\'' +
                ", opted=" + opted +
                ", nightsCount=" + nightsCount +
                ", guestCount=" + guestCount +
                ", maxGuestCount=" + maxGuestCount +
                ", discountPercentage=" + discountPercentage +
                ", optedAmount=" + optedAmount +
                ", amount=" + amount +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", iconCode=" + iconCode +
                ", mealBookingId='" + mealBookingId + '\'' +
                ", removable=" + removable +
                ", guestCountEditable=" + guestCountEditable +
                ", costSubtitle='" + costSubtitle + '\'' +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", nonVegAvailable=" + nonVegAvailable +
                ", additionalNonVegPrice=" + additionalNonVegPrice +
                ", subMealInfo=" + subMealInfo +
                '}';
    }

    /**
     * Zero declares that the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the Parcel layout that the Parcel constructor reads.
        dest.writeStringList(blackoutDays);
        dest.writeString(categoryCode);
        dest.writeByte((byte) (opted ? 1 : 0));
        dest.writeInt(nightsCount);
        dest.writeInt(guestCount);
        dest.writeInt(maxGuestCount);
        dest.writeDouble(discountPercentage);
        dest.writeDouble(optedAmount);
        dest.writeDouble(amount);
        dest.writeString(currencySymbol);
        dest.writeInt(iconCode);
        dest.writeString(mealBookingId);
        dest.writeByte((byte) (removable ? 1 : 0));
        dest.writeByte((byte) (guestCountEditable ? 1 : 0));
        dest.writeString(costSubtitle);
        dest.writeString(startDate);
        dest.writeString(endDate);
        dest.writeByte((byte) (nonVegAvailable ? 1 : 0));
        dest.writeInt(additionalNonVegPrice);
        // flags are passed through so that the nested SubMealInfo is written under the same flags
        // as its parent.
        dest.writeParcelable(subMealInfo, flags);
    }
}
