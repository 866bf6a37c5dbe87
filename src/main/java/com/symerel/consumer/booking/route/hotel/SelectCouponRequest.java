package com.symerel.consumer.booking.route.hotel;

import cn.symerel.android.core.route.RouteRequest;

import com.symerel.consumer.modules.coupons.entity.CouponEntity;
import com.symerel.consumer.modules.coupons.entity.SelectCouponEntity;

/**
 * Asks the coupon module for the coupon to apply to a booking: the data holds the available-coupon
 * query and the coupon chosen so far; the answer is the coupon picked (id -1 for none) and how
 * many are available.
 */
public class SelectCouponRequest extends RouteRequest<CouponEntity> {

    public SelectCouponRequest(SelectCouponEntity entity) {
        super("cnoyoconsumer://booking/selectCoupon");
        setData(entity);
    }
}
