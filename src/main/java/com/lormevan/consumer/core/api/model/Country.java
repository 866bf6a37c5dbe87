/*
 * Country record holding a name, a dial code and an ISO code. Gson fills it from the annotated
 * keys, which are also marked @JsonField, and it passes between components as a Parcelable.
 * Instances can also be built from the three values or copied from another Country. compareTo()
 * orders countries by name, so sorting a list of them orders it by the names' String ordering.
 */
package com.lormevan.consumer.core.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.JsonField;
import com.google.gson.annotations.SerializedName;

public class Country implements Parcelable, Comparable<Country> {

    @JsonField
    @SerializedName(value = "country_name")
    private String countryName;

    @JsonField
    @SerializedName(value = "country_code")
    private String countryCode;

    @JsonField
    @SerializedName(value = "country_iso_code")
    private String countryIsoCode;

    public Country(String countryName, String countryCode, String countryIsoCode) {
        this.countryName = countryName;
        this.countryCode = countryCode;
        this.countryIsoCode = countryIsoCode;
    }

    /**
     * Copies the three string references through the getters. A null argument throws
     * NullPointerException.
     */
    public Country(Country country) {
        countryName = country.getCountryName();
        countryCode = country.getCountryCode();
        countryIsoCode = country.getCountryIsoCode();
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryIsoCode() {
        return countryIsoCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.countryIsoCode = countryIsoCode;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(countryName);
        dest.writeString(countryCode);
        dest.writeString(countryIsoCode);
    }

    public static final Parcelable.Creator<Country> CREATOR = new Parcelable.Creator<Country>() {
        @Override
        public Country createFromParcel(final Parcel source) {
            return new Country(source);
        }

        @Override
        public Country[] newArray(final int size) {
            return new Country[size];
        }
    };

    /**
     * Reads the three strings in the order writeToParcel() writes them.
     */
    public Country(Parcel in) {
        countryName = in.readString();
        countryCode = in.readString();
        countryIsoCode = in.readString();
    }

    /**
     * Compares names with String.compareTo, which is case-sensitive and orders by UTF-16 code
     * units, so "india" sorts after "Zambia". A null countryName on either object throws
     * NullPointerException.
     */
    @Override
    public int compareTo(Country o) {
        return countryName.compareTo(o.getCountryName());
    }
}
