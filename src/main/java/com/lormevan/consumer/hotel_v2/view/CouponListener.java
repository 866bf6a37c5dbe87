/*
 * Forwards coupon row events from the coupons adapter to the presenter of the owning
 * HotelCouponsActivity. Checking a coupon applies its code, and clicking one passes the code and
 * its CTA to the presenter.
 */
package com.lormevan.consumer.hotel_v2.view;

import com.lormevan.consumer.hotel_v2.model.common.CTA;

import unnamed.CouponsAdapter;

public final class CouponListener implements CouponsAdapter.CouponActionListener {
  public final HotelCouponsActivity activity;

  @Override
  public void onCouponChecked(String code) {
    HotelCouponsActivity.presenterOf(activity).applyCoupon(code);
  }

  @Override
  public void onCouponClicked(String code, CTA cta) {
    HotelCouponsActivity.presenterOf(activity).onCtaClicked(code, cta);
  }

  public CouponListener(HotelCouponsActivity hotelCouponsActivity) {
    activity = hotelCouponsActivity;
  }

}
