/*
 * Callbacks for coupon events: a changed code, a cleared list, a loaded list and a loading flag.
 */
package unnamed;

import com.lormevan.consumer.hotel_v2.model.hotelcoupon.Coupon;

import java.util.List;

public interface CouponCallbacks {
    void onCouponCodeChanged(final String p0);

    void onCouponsCleared();

    void onCouponsLoaded(final List<Coupon> p0);

    void setLoadingState(final boolean p0);
}
