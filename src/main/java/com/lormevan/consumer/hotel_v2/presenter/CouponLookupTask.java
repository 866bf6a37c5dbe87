/*
 * Runnable that carries a coupon URL and its presenter, so a background thread can have the
 * presenter's interactor fetch coupons for that URL and deliver the result back to the same
 * presenter.
 */
package com.lormevan.consumer.hotel_v2.presenter;

public final class CouponLookupTask
  implements Runnable
{
  public final String couponUrl;
  public final HotelCouponsPresenter presenter;

  @Override
  public final void run()
  {
    HotelCouponsPresenter.access$getMInteractor$p(this.presenter).fetchCoupons(this.couponUrl, this.presenter);
  }
  
  public CouponLookupTask(String couponUrl, HotelCouponsPresenter presenter)
  {
    this.couponUrl = couponUrl;
    this.presenter = presenter;
  }
}
