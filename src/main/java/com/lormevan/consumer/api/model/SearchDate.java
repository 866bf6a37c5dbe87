/*
 * Wraps a calendar date with two patterns. mFormat parses input and produces the api text returned
 * by getDate, and mShowFormat formats the display text. Each setDate call recomputes the api text
 * and a ShowDateConfig holding the display text, a today or tomorrow label, and the day difference
 * from now. The getters read that snapshot, so it is not refreshed as time passes. Equality and
 * hashing go by the api text, and the whole state, including the snapshot, travels through a
 * Parcel.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lormevan.consumer.R;

import java.util.Calendar;
import java.util.Date;

import unnamed.DateUtils;
import unnamed.ResourceUtils;
import unnamed.StringUtils4;

public class SearchDate implements Parcelable {

    public static final Creator<SearchDate> CREATOR = new Creator<SearchDate>() {
        @Override
        public SearchDate createFromParcel(Parcel in) {
            return new SearchDate(in);
        }

        @Override
        public SearchDate[] newArray(int size) {
            return new SearchDate[size];
        }
    };
    private Calendar mCalendar;
    private String mFormat;
    private String mShowFormat;
    private String mApiText;
    private ShowDateConfig mShowConfig;

    /**
     * Leaves every field null, so setDate(Date) and the getters need a calendar and config set
     * first.
     */
    public SearchDate() {

    }

    public SearchDate(String date, String format, String showFormat) {
        mFormat = format;
        mShowFormat = showFormat;
        setDate(date);
    }

    public SearchDate(Calendar date, String format, String showFormat) {
        mFormat = format;
        mShowFormat = showFormat;
        setDate(date);
    }

    /**
     * Uses the same default api and display patterns as the String factory.
     */
    public static SearchDate getDefaultSearchDate(Date date) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return new SearchDate(calendar, "yyyy-MM-dd", "EEE, dd MMM");
    }

    /**
     * Returns null for a null or empty string, or when normalization gives nothing.
     */
    public static SearchDate getDefaultSearchDate(String date) {

        SearchDate searchDate = null;
        if (!StringUtils4.isNullOrEmpty(date)) {
            String normalizedDate = DateUtils.normalizeDateFormat(date, "yyyy-MM-dd");
            if (!StringUtils4.isNullOrEmpty(normalizedDate))
                searchDate = new SearchDate(normalizedDate, "yyyy-MM-dd", "EEE, dd MMM");
        }

        return searchDate;
    }

    /**
     * A day difference of 0 or -1 is labelled today and 1 is labelled tomorrow; any other value
     * shows the formatted date.
     */
    private void setDateConfig() {
        mShowConfig = new ShowDateConfig();
        mShowConfig.dateText = DateUtils.formatDate(mCalendar.getTime(), mShowFormat);
        mShowConfig.daysDiff = DateUtils.daysBetween(Calendar.getInstance(), mCalendar);
        if (mShowConfig.daysDiff == 0 || mShowConfig.daysDiff == -1) {
            mShowConfig.showText = ResourceUtils.getString(R.string.today);
        } else if (mShowConfig.daysDiff == 1) {
            mShowConfig.showText = ResourceUtils.getString(R.string.tomorrow);
        } else {
            mShowConfig.showText = mShowConfig.dateText;
        }
    }

    /**
     * A null argument returns 1. Otherwise both api texts are parsed with their own patterns and
     * compared as dates.
     */
    public int compare(SearchDate anotherSearchDate) {
        if (anotherSearchDate == null) {
            return 1;
        }
        Date thisDate = DateUtils.parseDate(getDate(), getFormat());
        Date anotherDate = DateUtils.parseDate(anotherSearchDate.getDate(), anotherSearchDate.getFormat());
        return thisDate.compareTo(anotherDate);
    }

    /**
     * The calendar is cloned by time, so the copy can change on its own, while the ShowDateConfig
     * is shared. setDateConfig always builds a new config, so setDate on either object leaves the
     * other's config untouched.
     */
    public SearchDate copy() {

        SearchDate searchDate = new SearchDate();
        searchDate.mCalendar = Calendar.getInstance();
        searchDate.mCalendar.setTimeInMillis(mCalendar.getTimeInMillis());
        searchDate.mFormat = mFormat;
        searchDate.mShowFormat = mShowFormat;
        searchDate.mApiText = mApiText;
        searchDate.mShowConfig = mShowConfig;

        return searchDate;
    }

    /**
     * Matches another SearchDate, or a plain String, whose text equals this api text.
     */
    @Override
    public boolean equals(Object obj) {

        if (obj == this) return true;

        if (obj != null) {

            if (obj instanceof SearchDate) {
                SearchDate date = (SearchDate) obj;
                return mApiText.equals(date.getDate());
            } else if (obj instanceof String) {
                String date = (String) obj;
                return mApiText.equals(date);
            }

        }
        return super.equals(obj);
    }

    @Override
    public int hashCode() {
        return getDate().hashCode();
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    public String getDate() {

        return StringUtils4.orDefault(mApiText, "");
    }

    /**
     * Converts the api text from mFormat to the given pattern.
     */
    public String getDate(String format) {
        return DateUtils.convertDate(mApiText, mFormat, format);
    }

    public String getFormat() {
        return mFormat;
    }

    public int getNumberOfDaysFromNow() {
        return mShowConfig.daysDiff;
    }

    public String getShowDate() {
        return mShowConfig.dateText;
    }

    public String getShowFormat() {
        return mShowFormat;
    }

    public String getShowText() {
        return mShowConfig.showText;
    }

    public Date getTime() {
        return mCalendar.getTime();
    }

    /**
     * Writes into the existing calendar, which may be one the caller passed to the constructor or
     * to setDate(Calendar), then recomputes the text and config.
     */
    public void setDate(Date date) {
        mCalendar.setTime(date);
        setDate(mCalendar);
    }

    /**
     * Keeps the caller's Calendar instance, not a copy.
     */
    public void setDate(Calendar date) {
        mCalendar = date;
        mApiText = DateUtils.formatCalendar(mCalendar, mFormat);
        setDateConfig();
    }

    /**
     * When parsing fails, the raw string is kept as the api text, while the calendar and display
     * config use the current time.
     */
    public void setDate(String date) {
        mCalendar = DateUtils.parseCalendarWithPattern(date, mFormat);
        if (mCalendar != null) {
            mApiText = DateUtils.formatCalendar(mCalendar, mFormat);
        } else {
            mApiText = date;
            mCalendar = Calendar.getInstance();
        }
        setDateConfig();
    }

    /**
     * Field order must match the Parcel constructor. A null calendar is written as 0 and read back
     * as that instant.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(mCalendar != null ? mCalendar.getTimeInMillis() : 0);
        dest.writeString(mFormat);
        dest.writeString(mShowFormat);
        dest.writeString(mApiText);
        dest.writeParcelable(mShowConfig, flags);
    }

    public SearchDate(Parcel in) {
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(in.readLong());
        mFormat = in.readString();
        mShowFormat = in.readString();
        mApiText = in.readString();
        mShowConfig = in.readParcelable(ShowDateConfig.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Display snapshot of the label text, the formatted date and the signed day difference,
     * written and read in that order.
     */
    public static class ShowDateConfig implements Parcelable {

        public static final Creator<ShowDateConfig> CREATOR = new Creator<ShowDateConfig>() {
            @Override
            public ShowDateConfig createFromParcel(Parcel in) {
                return new ShowDateConfig(in);
            }

            @Override
            public ShowDateConfig[] newArray(int size) {
                return new ShowDateConfig[size];
            }
        };
        private String showText;
        private String dateText;
        private int daysDiff;

        private ShowDateConfig() {
        }

        public ShowDateConfig(Parcel in) {
            showText = in.readString();
            dateText = in.readString();
            daysDiff = in.readInt();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(showText);
            dest.writeString(dateText);
            dest.writeInt(daysDiff);
        }
    }
}
