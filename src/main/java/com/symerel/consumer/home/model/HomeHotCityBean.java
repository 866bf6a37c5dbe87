/*
 * Holds one current city and a list of other cities, each a nested CityBean of display strings and
 * an int id, with plain accessors.
 */
package com.symerel.consumer.home.model;

import java.util.List;

public class HomeHotCityBean {

    private CityBean current;
    /**
     * Returned as stored, so it may be null rather than empty, and changes made through the
     * returned list show up here.
     */
    private List<CityBean> others;

    public CityBean getCurrent() {
        return current;
    }

    public List<CityBean> getOthers() {
        return others;
    }

    public void setCurrent(CityBean current) {
        this.current = current;
    }

    public void setOthers(List<CityBean> others) {
        this.others = others;
    }

    public static class CityBean {

        private String picture;
        private String rowContent;
        /**
         * A String, so any number formatting comes from whoever sets it.
         */
        private String hotelNums;
        private String cityName;
        /**
         * Defaults to 0 when never set.
         */
        private int cityId;

        public String getPicture() {
            return picture;
        }

        public String getRowContent() {
            return rowContent;
        }

        public String getHotelNums() {
            return hotelNums;
        }

        public String getCityName() {
            return cityName;
        }

        public int getCityId() {
            return cityId;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setRowContent(String rowContent) {
            this.rowContent = rowContent;
        }

        public void setHotelNums(String hotelNums) {
            this.hotelNums = hotelNums;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setCityId(int cityId) {
            this.cityId = cityId;
        }
    }
}
