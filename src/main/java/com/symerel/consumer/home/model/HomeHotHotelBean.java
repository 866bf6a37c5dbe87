/*
 * Holds a hotel count, a nearby flag and a list of HotelsBean entries. HotelsBean keeps its fields
 * as Strings apart from one boolean. Three price getters turn null or empty values into an empty
 * string, while every other getter returns its field as stored, null included.
 */
package com.symerel.consumer.home.model;

import android.text.TextUtils;

import java.util.List;

public class HomeHotHotelBean {

    /**
     * Boxed Integer, so null marks an unset count; unboxing it into an int in that state throws
     * NullPointerException.
     */
    private Integer count;
    private boolean isNear;
    /**
     * The getter hands out this same list, possibly null, not a copy.
     */
    private List<HotelsBean> hotels;

    public Integer getCount() {
        return count;
    }

    /**
     * Reads the isNear field; the getter and setter names keep the Is from the field name.
     */
    public boolean isIsNear() {
        return isNear;
    }

    public List<HotelsBean> getHotels() {
        return hotels;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public void setIsNear(boolean isNear) {
        this.isNear = isNear;
    }

    public void setHotels(List<HotelsBean> hotels) {
        this.hotels = hotels;
    }

    public static class HotelsBean {
        private String rateCount;

        /**
         * distance and distanceDisplayText are separate fields; setting one does not update the
         * other.
         */
        private String distance;
        private String memberPrice;
        private String couponPrice;
        private String couponMaxAmount;
        /**
         * Primitive, so it is false unless set.
         */
        private boolean ifApplyCoupon;
        private String rating;
        private String tagInfo;
        private String activityPrice;
        private String originalPrice;
        /**
         * A String, separate from the outer boolean isNear.
         */
        private String nearbyHotel;
        private String distanceDisplayText;
        private String hotelId;
        private String heroImage;
        private String hotelName;
        private String cityName;
        private String hotelTypeName;

        public String getRateCount() {
            return rateCount;
        }

        public String getDistance() {
            return distance;
        }

        /**
         * TextUtils.isEmpty is true for both null and "", so null or "" gives "", and "199" gives
         * "199".
         */
        public String getMemberPrice() {
            return TextUtils.isEmpty(memberPrice) ? "" : memberPrice;
        }

        public String getCouponPrice() {
            // Unlike the member, activity and original prices, this value is not normalized and
            // can return null.
            return couponPrice;
        }

        public String getCouponMaxAmount() {
            return couponMaxAmount;
        }

        public boolean isIfApplyCoupon() {
            return ifApplyCoupon;
        }

        public String getRating() {
            return rating;
        }

        public String getTagInfo() {
            return tagInfo;
        }

        public String getActivityPrice() {
            return TextUtils.isEmpty(activityPrice) ? "" : activityPrice;
        }

        public String getOriginalPrice() {
            return TextUtils.isEmpty(originalPrice) ? "" : originalPrice;
        }

        public String getNearbyHotel() {
            return nearbyHotel;
        }

        public String getDistanceDisplayText() {
            return distanceDisplayText;
        }

        public String getHotelId() {
            return hotelId;
        }

        public String getHeroImage() {
            return heroImage;
        }

        public String getHotelName() {
            return hotelName;
        }

        public String getCityName() {
            return cityName;
        }

        public String getHotelTypeName() {
            return hotelTypeName;
        }

        public void setRateCount(String rateCount) {
            this.rateCount = rateCount;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Stores the raw value; the empty-string fallback happens only on read.
         */
        public void setMemberPrice(String memberPrice) {
            this.memberPrice = memberPrice;
        }

        public void setCouponPrice(String couponPrice) {
            this.couponPrice = couponPrice;
        }

        public void setCouponMaxAmount(String couponMaxAmount) {
            this.couponMaxAmount = couponMaxAmount;
        }

        public void setIfApplyCoupon(boolean ifApplyCoupon) {
            this.ifApplyCoupon = ifApplyCoupon;
        }

        public void setRating(String rating) {
            this.rating = rating;
        }

        public void setTagInfo(String tagInfo) {
            this.tagInfo = tagInfo;
        }

        public void setActivityPrice(String activityPrice) {
            this.activityPrice = activityPrice;
        }

        public void setOriginalPrice(String originalPrice) {
            this.originalPrice = originalPrice;
        }

        public void setNearbyHotel(String nearbyHotel) {
            this.nearbyHotel = nearbyHotel;
        }

        public void setDistanceDisplayText(String distanceDisplayText) {
            this.distanceDisplayText = distanceDisplayText;
        }

        public void setHotelId(String hotelId) {
            this.hotelId = hotelId;
        }

        public void setHeroImage(String heroImage) {
            this.heroImage = heroImage;
        }

        public void setHotelName(String hotelName) {
            this.hotelName = hotelName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public void setHotelTypeName(String hotelTypeName) {
            this.hotelTypeName = hotelTypeName;
        }
    }
}
