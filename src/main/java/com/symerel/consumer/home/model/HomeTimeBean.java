/*
 * Holds check-in and check-out dates and detail times as Strings, a night count, and a tip flag
 * with its text, all set and read through plain accessors.
 */
package com.symerel.consumer.home.model;

public class HomeTimeBean {

    private String checkInDetailTime;
    private String checkOutDate;
    private String checkOutDetailTime;
    private boolean isCheckInTip;
    /**
     * Stored independently; changing the dates does not recompute it, so callers must keep the two
     * consistent.
     */
    private int totalNights;
    private String checkInDate;
    /**
     * Kept next to the flag, but nothing here ties the text to whether the flag is true.
     */
    private String checkInTipText;

    public String getCheckInDetailTime() {
        return checkInDetailTime;
    }

    public String getCheckOutDate() {
        return checkOutDate;
    }

    public String getCheckOutDetailTime() {
        return checkOutDetailTime;
    }

    /**
     * The isCheckInTip field is read by isCheckInTip() and written by setCheckInTip().
     */
    public boolean isCheckInTip() {
        return isCheckInTip;
    }

    public int getTotalNights() {
        return totalNights;
    }

    public String getCheckInDate() {
        return checkInDate;
    }

    public String getCheckInTipText() {
        return checkInTipText;
    }

    public void setCheckInDetailTime(String checkInDetailTime) {
        this.checkInDetailTime = checkInDetailTime;
    }

    public void setCheckOutDate(String checkOutDate) {
        this.checkOutDate = checkOutDate;
    }

    public void setCheckOutDetailTime(String checkOutDetailTime) {
        this.checkOutDetailTime = checkOutDetailTime;
    }

    public void setCheckInTip(boolean isCheckInTip) {
        this.isCheckInTip = isCheckInTip;
    }

    public void setTotalNights(int totalNights) {
        this.totalNights = totalNights;
    }

    public void setCheckInDate(String checkInDate) {
        this.checkInDate = checkInDate;
    }

    public void setCheckInTipText(String checkInTipText) {
        this.checkInTipText = checkInTipText;
    }
}
