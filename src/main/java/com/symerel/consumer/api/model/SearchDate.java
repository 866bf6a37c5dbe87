/*
 * Wraps one search date as a Calendar, together with its API text in one format and its display
 * text in another. Every setDate path updates the calendar and the API text together, then
 * rebuilds the display config, whose day difference is measured at the moment it is built.
 * Equality and hashing use only the API text. Instances are Parcelable and can be copied.
 */
package com.symerel.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Date;

import unnamed.DateUtils;

public class SearchDate implements Parcelable {

    private Calendar mCalendar;
    private String mFormat;
    private String mShowFormat;
    /**
     * The date as text in mFormat, returned by getDate and used for equality.
     */
    private String mApiText;

    private ShowDateConfig mShowConfig;

    private SearchDate() {
    }

    /**
     * @param date       date text in {@code format}
     * @param format     date format
     * @param showFormat show which date format
     */
    public SearchDate(String date, String format, String showFormat) {
        // Formats are assigned before setDate because parsing and display both read them.
        this.mFormat = format;
        this.mShowFormat = showFormat;
        setDate(date);
    }

    public SearchDate(Calendar date, String format, String showFormat) {
        this.mFormat = format;
        this.mShowFormat = showFormat;
        setDate(date);
    }

    protected SearchDate(Parcel in) {
        // Rebuilt from epoch millis in the default time zone; the source calendar's zone is not
        // carried.
        mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(in.readLong());
        mFormat = in.readString();
        mShowFormat = in.readString();
        mApiText = in.readString();
        mShowConfig = in.readParcelable(ShowDateConfig.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null calendar is written as 0, so it reads back as the epoch instant rather than null.
        dest.writeLong(mCalendar != null ? mCalendar.getTimeInMillis() : 0);
        dest.writeString(mFormat);
        dest.writeString(mShowFormat);
        dest.writeString(mApiText);
        dest.writeParcelable(mShowConfig, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void setDate(Date date) {
        // Changes the existing calendar in place, so a Calendar returned earlier by getCalendar
        // sees the new date.
        mCalendar.setTime(date);
        setDate(mCalendar);
    }

    public void setDate(Calendar dateCalendar) {
        this.mCalendar = dateCalendar;
        this.mApiText = DateUtils.formatCalendar(mCalendar, mFormat);
        setDateConfig();
    }

    public void setDate(String date) {
        this.mApiText = date;
        // The given text is kept as it is for the API; only the calendar is parsed from it.
        this.mCalendar = DateUtils.parseCalendar(date, mFormat);
        setDateConfig();
    }

    /**
     * A new config replaces the old one on each call; showText starts out equal to dateText.
     */
    private void setDateConfig() {
        mShowConfig = new ShowDateConfig();
        mShowConfig.dateText = DateUtils.formatDate(mCalendar.getTime(), mShowFormat);
        // Computed once here, so the value does not move as time passes.
        mShowConfig.daysDiff = DateUtils.daysBetween(Calendar.getInstance(), mCalendar);
        mShowConfig.showText = mShowConfig.dateText;
    }

    public Calendar getCalendar() {
        return mCalendar;
    }

    public Date getTime() {
        return mCalendar.getTime();
    }

    public String getDate() {
        return mApiText;
    }

    public String getFormat() {
        return mFormat;
    }

    public String getShowText() {
        return mShowConfig.showText;
    }

    public String getShowDate() {
        return mShowConfig.dateText;
    }

    public String getShowFormat() {
        return mShowFormat;
    }


    public int getNumberOfDaysFromNow() {
        return mShowConfig.daysDiff;
    }

    /**
     * The calendar is copied by millis, while the config object is shared. Because setDateConfig
     * replaces the config rather than changing it, a later setDate on either copy leaves the
     * other's display values intact.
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
     * Normalises the text to yyyy-MM-dd and shows it as month and day; returns null for empty
     * text, or when normalising yields empty text.
     */
    public static SearchDate getDefaultSearchDate(String dateString) {
        if (!TextUtils.isEmpty(dateString)) {
            dateString = DateUtils.normalizeDate(dateString, "yyyy-MM-dd");
            if (!TextUtils.isEmpty(dateString)) {
                return new SearchDate(dateString, "yyyy-MM-dd", "M月dd日");
            }
        }

        return null;
    }

    /**
     * Never returns null for a Date; the API and display formats match those of the String
     * overload.
     */
    public static SearchDate getDefaultSearchDate(Date date) {
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        return new SearchDate(mCalendar, "yyyy-MM-dd", "M月dd日");
    }

    /**
     * Equal by API text only; a plain String with the same text is also equal. hashCode follows
     * the API text.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Object.equals returns false for null, so a null argument is never equal.
        if (o == null) {
            return super.equals(o);
        }

        if (o instanceof SearchDate) {
            String date = ((SearchDate) o).getDate();
            return mApiText.equals(date);

        } else if (o instanceof String) {
            return mApiText.equals(o);
        } else {
            return super.equals(o);
        }
    }

    @Override
    public int hashCode() {
        // Zero when there is no API text, consistent with equals comparing only that text.
        return mApiText != null ? mApiText.hashCode() : 0;
    }


    /**
     * Display values derived in setDateConfig, parcelled in the order showText, dateText,
     * daysDiff.
     */
    static class ShowDateConfig implements Parcelable {
        private String showText;
        private String dateText;
        private int daysDiff;

        private ShowDateConfig() {
        }

        protected ShowDateConfig(Parcel in) {
            showText = in.readString();
            dateText = in.readString();
            daysDiff = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(showText);
            dest.writeString(dateText);
            dest.writeInt(daysDiff);
        }

        @Override
        public int describeContents() {
            return 0;
        }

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
    }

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

}
