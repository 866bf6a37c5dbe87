package com.symerel.consumer.config.bean;

import com.google.gson.annotations.SerializedName;

/**
 * The server's feature switches: each key's value turns a feature on ("1"), off ("0") or over to
 * its experiment ("ab"), or carries a setting such as the booking hours.
 */
public class SwitchConfigBean {

    public CacheKVBean cacheKV;

    /** The switch values by key; the request asks for every field named here. */
    public static class CacheKVBean {
        @SerializedName("abComment")
        public String abComment;
        @SerializedName("abCouponPrice")
        public String abCouponPrice;
        @SerializedName("abHotelDetailEditName")
        public String abHotelDetailEditName;
        @SerializedName("abHotelDetailRecommendHotel")
        public String abHotelDetailRecommendHotel;
        @SerializedName("abLogin")
        public String abLogin;
        @SerializedName("abLoginSMS")
        public String abLoginSMS;
        @SerializedName("abMgm")
        public String abMgm;
        @SerializedName("abOneKeyLogin")
        public String abOneKeyLogin;
        @SerializedName("antibot")
        public String antibot;
        @SerializedName("homeComment")
        public String homeComment;
        @SerializedName("orderBookingTime")
        public String orderBookingTime;
        @SerializedName("orderChoosableTime")
        public String orderChoosableTime;
        @SerializedName("searchResultUxOptimize")
        public String searchResultUxOptimize;
        @SerializedName("switchAppPushComment")
        public String switchAppPushComment;
        @SerializedName("switchCityUI")
        public String switchCityUI;
        @SerializedName("switchCouponHint")
        public String switchCouponHint;
        @SerializedName("switchFeige190earch")
        public String switchFeige190earch;
        @SerializedName("switchHotPoiInCity")
        public String switchHotPoiInCity;
        @SerializedName("switchHotelDetailLabel")
        public String switchHotelDetailLabel;
        @SerializedName("switchHotelListLocationFilter")
        public String switchHotelListLocationFilter;
        @SerializedName("switchHotelRecommend")
        public String switchHotelRecommend;
        @SerializedName("switchHoteldetailRoomStyle")
        public String switchHoteldetailRoomStyle;
        @SerializedName("switchHoteldetailViewTag")
        public String switchHoteldetailViewTag;
        @SerializedName("switchLocationCity")
        public String switchLocationCity;
        @SerializedName("switchMorePoiInComplete")
        public String switchMorePoiInComplete;
        @SerializedName("switchNearestHotel")
        public String switchNearestHotel;
        @SerializedName("switchOrderHint")
        public String switchOrderHint;
        @SerializedName("switchRickOrderAfterLogin")
        public String switchRickOrderAfterLogin;
        @SerializedName("switchScancityRecommend")
        public String switchScancityRecommend;
        @SerializedName("switchSearchResultRank")
        public String switchSearchResultRank;
        @SerializedName("switchShowNoRoomLabel")
        public String switchShowNoRoomLabel;
        @SerializedName("tingYun")
        public String tingYun;
        @SerializedName("tongDun")
        public String tongDun;
    }
}
