package unnamed;

import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;

/**
 * What the offers widget's view reports back to its presenter: the widget seen, the see-all
 * call to action, a coupon tapped, and a coupon selection observer to register.
 */
public interface CouponActionListener {
    void onWidgetViewed();

    void onCtaClicked();

    void onCouponClicked(Coupon coupon);

    void observeCouponSelection(DisposableObserver2<CouponObserverData> observer);
}
