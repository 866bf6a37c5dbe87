/*
 * Models a start and an end time as "HH:mm" strings and turns them into 12-hour display text
 * through DateUtils. Comparisons also go through DateUtils with the same pattern, so every method
 * assumes start and end hold "HH:mm" text. The slot is parcelled as start, then end.
 */
package com.lormevan.consumer.api.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Calendar;

import unnamed.DateUtils;

public class TimeSlot implements Parcelable {
    public String start;
    public String end;


    /**
     * Both compare methods pass this slot's time first, so the sign of the result is relative to
     * this slot's value. The exact return values are whatever DateUtils.compareDates gives.
     */
    private int compareTimes(String time1, String time2) {
        return DateUtils.compareDates(time1, time2, "HH:mm");
    }

    /**
     * Builds both times from the current Calendar, setting the hour directly and zeroing minutes,
     * seconds and milliseconds. As a result start formats as "12:00" and end as "11:00".
     */
    public static TimeSlot getDefault() {
        TimeSlot timeSlot = new TimeSlot();

        Calendar defaultStart = Calendar.getInstance();
        defaultStart.set(Calendar.HOUR_OF_DAY,12);
        defaultStart.set(Calendar.MINUTE,0);
        defaultStart.set(Calendar.SECOND,0);
        defaultStart.set(Calendar.MILLISECOND,0);

        Calendar defaultEnd = Calendar.getInstance();
        defaultEnd.set(Calendar.HOUR_OF_DAY,11);
        defaultEnd.set(Calendar.MINUTE,0);
        defaultEnd.set(Calendar.SECOND,0);
        defaultEnd.set(Calendar.MILLISECOND,0);

        timeSlot.start = DateUtils.formatDateWith(defaultStart.getTime(), "HH:mm");
        timeSlot.end = DateUtils.formatDateWith(defaultEnd.getTime(), "HH:mm");
        return timeSlot;
    }

    public static String getTimeFormatted(String dateToFormat) {
      return DateUtils.convertDateFormat(dateToFormat, "HH:mm", "hh:mm aa");
    }

    public int compareEnd(String time) { return this.compareTimes(this.end, time); }

    public int compareStart(String time) { return this.compareTimes(this.start, time); }

    /**
     * Uses "h:mm aa" with no leading zero. For example "09:30" gives "9:30 AM" in an English
     * locale, while toString's "hh:mm aa" gives "09:30 AM".
     */
    public String getEndTimeString() { return DateUtils.convertDateFormat(this.end, "HH:mm", "h:mm aa"); }

    public String getReducedHours(int hours) {
        Calendar calendar = DateUtils.parseCalendarWithPattern(this.start, "HH:mm");
        calendar.add(Calendar.HOUR_OF_DAY, -hours);
        String timeStr = DateUtils.formatCalendarWithPattern(calendar, "h:mm aa");
        return timeStr;
    }

    public String getStartTimeString() { return DateUtils.convertDateFormat(this.start, "HH:mm", "h:mm aa"); }

    /**
     * Joins the two unpadded 12-hour times with " - ". For example "13:00" and "15:30" give "1:00
     * PM - 3:30 PM".
     */
    public String toCompressedString() {
      return DateUtils.convertDateFormat(this.start, "HH:mm", "h:mm aa") + " - " + DateUtils.convertDateFormat(this.end, "HH:mm", "h:mm aa");
    }

    public String toString() {
      return DateUtils.convertDateFormat(this.start, "HH:mm", "hh:mm aa") + " - " + DateUtils.convertDateFormat(this.end, "HH:mm", "hh:mm aa");
    }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.start);
    dest.writeString(this.end);
  }

  public TimeSlot(String start, String end) {
    this.start = start;
    this.end = end;
  }

  public TimeSlot() {
  }

  public TimeSlot(Parcel in) {
    this.start = in.readString();
    this.end = in.readString();
  }

  public static final Creator<TimeSlot> CREATOR = new Creator<TimeSlot>() {
    public TimeSlot createFromParcel(Parcel source) {
      return new TimeSlot(source);
    }

    public TimeSlot[] newArray(int size) {
      return new TimeSlot[size];
    }
  };
}
