/*
 * Parcelable home header configuration filled by Gson from JSON: a background image URL or
 * gradient, a center logo URL, left and right icon actions, search container content and a search
 * bar flag. The nested icons, gradient and search data are Parcelable themselves and travel inside
 * the same parcel. The parcel constructor and writeToParcel share one fixed field order, and the
 * constructor always sets the flag, so a restored object never has a null flag.
 */
package com.lormevan.consumer.home.v2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.core.api.model.BaseModel;

import com.google.gson.annotations.SerializedName;

public class HomeHeaderData extends BaseModel implements Parcelable {
    public static final Creator<HomeHeaderData> CREATOR = new Creator<HomeHeaderData>() {
        @Override
        public HomeHeaderData createFromParcel(Parcel parcel) {
            return new HomeHeaderData(parcel);
        }

        @Override
        public HomeHeaderData[] newArray(int size) {
            return new HomeHeaderData[size];
        }
    };
    @SerializedName("bg_image_url")
    private String bgImageUrl;
    @SerializedName("bg_gradient")
    private GradientData bgGradient;
    /**
     * The JSON key center_image_url fills logoUrl; setLogoImageUrl writes the same field.
     */
    @SerializedName("center_image_url")
    private String logoUrl;
    @SerializedName("left_icon")
    private IconActionCta leftIcon;
    @SerializedName("right_icon")
    private IconActionCta rightIcon;
    @SerializedName("search_container")
    private SearchData searchData;
    /**
     * Boxed so that an absent key stays null, which shouldShowOldSearchBar treats as true.
     */
    @SerializedName("should_show_search_bar")
    private Boolean shouldShowSearchBar;

    @Override
    public int describeContents() {
        return 0;
    }

    public HomeHeaderData(Parcel parcel) {
        boolean showSearchBar;
        // Reads in exactly the order writeToParcel writes: left icon, right icon, bgImageUrl,
        // logoUrl, gradient, search data, then the flag byte. Each nested read passes that class's
        // ClassLoader so its CREATOR can be found.
        this.leftIcon = (IconActionCta) parcel.readParcelable(IconActionCta.class.getClassLoader());
        this.rightIcon = (IconActionCta) parcel.readParcelable(IconActionCta.class.getClassLoader());
        this.bgImageUrl = parcel.readString();
        this.logoUrl = parcel.readString();
        this.bgGradient = (GradientData) parcel.readParcelable(GradientData.class.getClassLoader());
        this.searchData = (SearchData) parcel.readParcelable(SearchData.class.getClassLoader());
        // Any nonzero byte counts as true; writeToParcel only writes 1 or 0.
        if (parcel.readByte() != 0) {
            showSearchBar = true;
        } else {
            showSearchBar = false;
        }
        this.shouldShowSearchBar = Boolean.valueOf(showSearchBar);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        HomeHeaderData homeHeaderData = (HomeHeaderData) other;
        IconActionCta leftIcon = this.leftIcon;
        // Each field is compared null-safely: two nulls match, a null and a non-null do not,
        // otherwise the field's own equals decides.
        if (leftIcon == null ? homeHeaderData.leftIcon != null : !leftIcon.equals(homeHeaderData.leftIcon)) {
            return false;
        }
        IconActionCta rightIcon = this.rightIcon;
        if (rightIcon == null ? homeHeaderData.rightIcon != null : !rightIcon.equals(homeHeaderData.rightIcon)) {
            return false;
        }
        String bgImageUrl = this.bgImageUrl;
        if (bgImageUrl == null ? homeHeaderData.bgImageUrl != null : !bgImageUrl.equals(homeHeaderData.bgImageUrl)) {
            return false;
        }
        String logoUrl = this.logoUrl;
        if (logoUrl == null ? homeHeaderData.logoUrl != null : !logoUrl.equals(homeHeaderData.logoUrl)) {
            return false;
        }
        GradientData gradientData = this.bgGradient;
        if (gradientData == null ? homeHeaderData.bgGradient != null : !gradientData.equals(homeHeaderData.bgGradient)) {
            return false;
        }
        // Last field: a non-null searchData decides through its equals, otherwise both must be
        // null.
        SearchData searchData2 = this.searchData;
        SearchData searchData3 = homeHeaderData.searchData;
        if (searchData2 != null) {
            return searchData2.equals(searchData3);
        }
        if (searchData3 == null) {
            return true;
        }
        return false;
    }

    public GradientData getBgGradient() {
        return this.bgGradient;
    }

    public String getBgImageUrl() {
        return this.bgImageUrl;
    }

    public IconActionCta getLeftIcon() {
        return this.leftIcon;
    }

    public String getLogoUrl() {
        return this.logoUrl;
    }

    public IconActionCta getRightIcon() {
        return this.rightIcon;
    }

    public SearchData getSearchData() {
        return this.searchData;
    }

    @Override
    public int hashCode() {
        IconActionCta leftIcon = this.leftIcon;
        int searchDataHash = 0;
        // 31-multiplier chain over the same six fields, in the same order, as equals, so equal
        // headers hash alike; a null field adds 0.
        int hashCode = (leftIcon != null ? leftIcon.hashCode() : 0) * 31;
        IconActionCta rightIcon = this.rightIcon;
        int hashCode2 = (hashCode + (rightIcon != null ? rightIcon.hashCode() : 0)) * 31;
        String bgImageUrl = this.bgImageUrl;
        int hashCode3 = (hashCode2 + (bgImageUrl != null ? bgImageUrl.hashCode() : 0)) * 31;
        String logoUrl = this.logoUrl;
        int hashCode4 = (hashCode3 + (logoUrl != null ? logoUrl.hashCode() : 0)) * 31;
        GradientData gradientData = this.bgGradient;
        int hashCode5 = (hashCode4 + (gradientData != null ? gradientData.hashCode() : 0)) * 31;
        SearchData searchData2 = this.searchData;
        if (searchData2 != null) {
            searchDataHash = searchData2.hashCode();
        }
        return hashCode5 + searchDataHash;
    }

    /**
     * Setters change fields used by equals and hashCode, so an instance held as a hash key should
     * not be mutated.
     */
    public void setBgImageUrl(String bgImageUrl) {
        this.bgImageUrl = bgImageUrl;
    }

    public void setLogoImageUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setRightIcon(IconActionCta rightIcon) {
        this.rightIcon = rightIcon;
    }

    /**
     * Returns the stored flag, with null counting as true: JSON without should_show_search_bar
     * gives true, and only an explicit false gives false.
     */
    public boolean shouldShowOldSearchBar() {
        Boolean showSearchBar = this.shouldShowSearchBar;
        if (showSearchBar == null) {
            return true;
        }
        return showSearchBar.booleanValue();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Lists all seven fields, the flag included.
        sb.append("HomeHeaderData{leftIcon=");
        sb.append(this.leftIcon);
        sb.append(", rightIcon=");
        sb.append(this.rightIcon);
        sb.append(", bgImageUrl='");
        sb.append(this.bgImageUrl);
        sb.append('\'');
        sb.append(", logoUrl='");
        sb.append(this.logoUrl);
        sb.append('\'');
        sb.append(", bgGradient=");
        sb.append(this.bgGradient);
        sb.append(", searchData=");
        sb.append(this.searchData);
        sb.append(", shouldShowSearchBar=");
        sb.append(this.shouldShowSearchBar);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.leftIcon, flags);
        parcel.writeParcelable(this.rightIcon, flags);
        parcel.writeString(this.bgImageUrl);
        parcel.writeString(this.logoUrl);
        parcel.writeParcelable(this.bgGradient, flags);
        parcel.writeParcelable(this.searchData, flags);
        // A missing flag means the search bar is shown, as in shouldShowOldSearchBar().
        parcel.writeByte((this.shouldShowSearchBar == null || this.shouldShowSearchBar.booleanValue()) ? (byte) 1 : 0);
    }
}
