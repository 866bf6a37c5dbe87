/*
 * Holds one home page deal entry, filled from JSON by Gson through the SerializedName keys and
 * passed between Android components as a Parcelable. Most accessors read the optional meta data
 * object and fall back to 0, false, an empty string or null when it is absent. dealType and the
 * meta data subType are matched against the DealType constants ignoring case. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.lormevan.consumer.core.api.model.BaseModel;

import unnamed.CollectionUtils;
import com.google.gson.annotations.SerializedName;

public class HomePageItem extends BaseModel implements Parcelable {

    public int id;

    @SerializedName("deal_type")
    public String dealType;

    @SerializedName("display_name")
    public String displayName;

    public String description;

    @SerializedName("start_date")
    public String startDate;

    @SerializedName("end_date")
    public String endDate;

    public int priority;

    @SerializedName("image_url")
    public String imageUrl;

    @SerializedName("meta_data")
    public DealsMetaData metaData;

    public String name;

    public String sectionTitle;

    /**
     * Being transient, Gson neither fills nor writes this field, and it is not written to the
     * Parcel either.
     */
    public transient String selectedAction;

    public static final String ACTION_MARRIED = "married";
    public static final String ACTION_REL = "in_relationship";

    public CachedThumbImage cachedThumbImage;
    /**
     * Cache for getCities; transient, so it is neither serialised by Gson nor parcelled, and is
     * rebuilt on first use.
     */
    private transient List<String> cities;

    /**
     * Values compared against dealType or the meta data subType with equalsIgnoreCase, so "Coupon
     * Code" also matches COUPON_CODE.
     */
    public interface DealType {
        String OYO_MONEY_RESTRICTION = "oyo money restriction";
        String TAG_SEARCH = "tag search";
        String COUPLE_DEAL = "couple deal";
        String RELATIONSHIP_MODE_DEAL = "relationship suspect";
        String COUPON_CODE = "coupon code";
    }


    public HomePageItem() {
    }

    /**
     * Both conditions must hold: with dealType "OYO Money Restriction" and meta data present it
     * returns metaData.maxOyoMoneyAllowed, while any other type or missing meta data gives 0.
     */
    public int getMaxOyoMoneyAllowed() {
        return (metaData != null && DealType.OYO_MONEY_RESTRICTION.equalsIgnoreCase(dealType)) ? metaData.maxOyoMoneyAllowed : 0;
    }

    public boolean isCoupleDeal() {
        return (metaData != null && DealType.COUPLE_DEAL.equalsIgnoreCase(metaData.subType));
    }

    public boolean isRelationshipModeDeal() {
        return (metaData != null && DealType.RELATIONSHIP_MODE_DEAL.equalsIgnoreCase(metaData.subType));
    }

    /**
     * True when meta data is missing or its city is null or empty, so a missing object counts as
     * no city.
     */
    public boolean isCityEmpty() {
        return !(metaData != null && !TextUtils.isEmpty(metaData.city));
    }

    public boolean isDealSearchByTag() {
        return (metaData != null && !TextUtils.isEmpty(metaData.tags));
    }

    public boolean isShowByLocality() {
        return metaData != null && metaData.showLocality == 1;
    }

    /**
     * With title "Weekend" and subTitle "20% off" this gives "Weekend - 20% off"; an empty title
     * falls back to displayName even when a subTitle is set.
     */
    public String getDealsDisplayTitle() {
        if (metaData != null && !TextUtils.isEmpty(metaData.title)) {
            if (!TextUtils.isEmpty(metaData.subTitle)) {
                return metaData.title + " - " + metaData.subTitle;
            }
            return metaData.title;
        } else {
            return displayName;
        }
    }

    public boolean isTncUrlEmpty() {
        return !(metaData != null && !TextUtils.isEmpty(metaData.tncUrl));
    }

    public boolean shouldOpenWebView() {
        // Only the string "1" opens a web view; "true" or "yes" return false.
        return metaData != null && !TextUtils.isEmpty(metaData.shouldOpenWebView) && metaData.shouldOpenWebView.equalsIgnoreCase("1");
    }

    public String getWebUrl() {
        return metaData != null && !TextUtils.isEmpty(metaData.redirectUrl) ? metaData.redirectUrl : "";
    }

    public String getTitle () {
        return metaData != null ? metaData.title : null;
    }
    public String getSubTitle () {
        return metaData != null ? metaData.subTitle : null;
    }

    public void setCachedThumbImage(CachedThumbImage thumbImage) {
        cachedThumbImage = thumbImage;
    }
    public String getCouponCode () {
        return metaData != null ? metaData.couponCode : null;
    }

    // Cities are parsed lazily from the meta data's city field.
    public List<String> getCities() {
        // The cache is rebuilt whenever CollectionUtils.isEmpty judges it empty, so a deal with no
        // cities is parsed again on each call.
        if (CollectionUtils.isEmpty(cities)) {
            cities = CollectionUtils.parseList(metaData == null ? null : metaData.city);
        }
        return cities;
    }

    /** The deal's city ids, those entries of its city field that are numbers. */
    public List<Integer> getCityIds() {
        List<Integer> cityIds = new ArrayList<>();
        for (String city : getCities()) {
            try {
                // Entries are trimmed before parsing, so " 12" becomes 12; an entry such as "abc"
                // throws and is skipped, leaving the list shorter than getCities.
                cityIds.add(Integer.valueOf(city.trim()));
            } catch (NumberFormatException ignored) {
            }
        }
        return cityIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.dealType);
        dest.writeString(this.displayName);
        dest.writeString(this.description);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
        dest.writeInt(this.priority);
        dest.writeString(this.imageUrl);
        // The nested meta data and thumb image are written as Parcelables, so their classes must
        // implement Parcelable too.
        dest.writeParcelable(this.metaData, flags);
        dest.writeString(this.name);
        dest.writeParcelable(this.cachedThumbImage, flags);
    }

    protected HomePageItem(Parcel in) {
        this.id = in.readInt();
        this.dealType = in.readString();
        this.displayName = in.readString();
        this.description = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
        this.priority = in.readInt();
        this.imageUrl = in.readString();
        // Each class's own loader is passed so the nested Parcelables can be rebuilt when the
        // Parcel is read back.
        this.metaData = in.readParcelable(DealsMetaData.class.getClassLoader());
        this.name = in.readString();
        this.cachedThumbImage = in.readParcelable(CachedThumbImage.class.getClassLoader());
    }

    /**
     * Android uses this field to rebuild instances, calling the protected Parcel constructor for
     * each one.
     */
    public static final Creator<HomePageItem> CREATOR = new Creator<HomePageItem>() {
        @Override
        public HomePageItem createFromParcel(Parcel source) {
            return new HomePageItem(source);
        }

        @Override
        public HomePageItem[] newArray(int size) {
            return new HomePageItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
