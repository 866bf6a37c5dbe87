package com.symerel.consumer.modules.coupons.entity;

import java.util.List;

/**
 * One page of the user's coupons, with the paging the server reports.
 */
public class MyCouponResponseEntity {

    private List<CouponEntity> couponList;
    private int pageSize;
    private int pageCount;
    private int totalCount;

    public List<CouponEntity> getCouponList() {
        return couponList;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public int getTotalCount() {
        return totalCount;
    }
}
