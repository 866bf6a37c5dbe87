package com.symerel.consumer.modules.coupons.entity;

import java.util.List;

/**
 * A coupon: its amount off, the least price it needs, its kind, when it may be used, and the
 * cities and hotels it applies to or not. A coupon with id -1 stands for none chosen; totalCount
 * carries how many coupons the user could have chosen.
 */
public class CouponEntity {

    private int id = -1;
    private String amount;
    private int minPrice;
    private int category;
    private String showName;
    private String startTime;
    private String endTime;
    private String usedTime;
    private List<AreaEntity> includeAreaList;
    private List<AreaEntity> excludeAreaList;
    private List<HotelEntity> includeHotelList;
    private List<HotelEntity> excludeHotelList;
    private int checkinType;
    private List<Integer> paySupportTypeList;
    private String ruleDescription;
    private String tag;
    private transient boolean expansion;
    private transient boolean select;
    private int totalCount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** The amount off, as the server writes it, such as "20.00". */
    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    /** The least order price the coupon needs; 0 for none. */
    public int getMinPrice() {
        return minPrice;
    }

    public int getCategory() {
        return category;
    }

    public String getShowName() {
        return showName;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getUsedTime() {
        return usedTime;
    }

    public List<AreaEntity> getIncludeAreaList() {
        return includeAreaList;
    }

    public List<AreaEntity> getExcludeAreaList() {
        return excludeAreaList;
    }

    public List<HotelEntity> getIncludeHotelList() {
        return includeHotelList;
    }

    public List<HotelEntity> getExcludeHotelList() {
        return excludeHotelList;
    }

    /** 2 for a coupon only for hour rooms. */
    public int getCheckinType() {
        return checkinType;
    }

    /** How the stay may be paid for with it: 0 at the hotel, any other value online. */
    public List<Integer> getPaySupportTypeList() {
        return paySupportTypeList;
    }

    public String getRuleDescription() {
        return ruleDescription;
    }

    public String getTag() {
        return tag;
    }

    /** Whether the coupon is the one picked in its list. */
    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /** Whether the coupon's rules are shown opened in its list. */
    public boolean isExpansion() {
        return expansion;
    }

    public void setExpansion(boolean expansion) {
        this.expansion = expansion;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
