/*
 * Wraps a Country for list display, passing name and code reads and writes through to it. It also
 * holds two ready-made labels, one for left-to-right and one for right-to-left layouts. The static
 * builders make those labels, callers store them with the setters, and ordering compares country
 * names.
 */
package com.lormevan.consumer.on_boarding.model;

import com.lormevan.consumer.core.api.model.Country;

public class CountryVm implements Comparable<CountryVm> {
    private Country country;
    private String ltrText;
    private String rtlText;

    public CountryVm(Country country) {
        this.country = country;
    }

    /**
     * With name "X" and code "Y" this gives "X (Y)"; the RTL form below gives "(Y) X".
     */
    public static String getLtrCountryText(Country country) {
        return country.getCountryName() + " (" + country.getCountryCode() + ")";
    }

    public static String getRtlCountryText(Country country) {
        return "(" + country.getCountryCode() + ") " + country.getCountryName();
    }

    public Country getCountry() {
        return this.country;
    }

    public String getCountryCode() {
        return this.country.getCountryCode();
    }

    public String getCountryIsoCode() {
        return this.country.getCountryIsoCode();
    }

    public String getCountryName() {
        return this.country.getCountryName();
    }

    public String getLtrText() {
        return this.ltrText;
    }

    public String getRtlText() {
        return this.rtlText;
    }

    /**
     * These setters change the wrapped Country itself, so anyone holding that Country sees the
     * change; the stored labels are not rebuilt.
     */
    public void setCountryCode(String countryCode) {
        this.country.setCountryCode(countryCode);
    }

    public void setCountryIsoCode(String countryIsoCode) {
        this.country.setCountryIsoCode(countryIsoCode);
    }

    public void setCountryName(String countryName) {
        this.country.setCountryName(countryName);
    }

    public void setLtrText(String ltrText) {
        this.ltrText = ltrText;
    }

    public void setRtlText(String rtlText) {
        this.rtlText = rtlText;
    }

    @Override
    public int compareTo(CountryVm other) {
        return this.country.getCountryName().compareTo(other.getCountryName());
    }
}
