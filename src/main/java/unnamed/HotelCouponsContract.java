package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.hotelcoupon.HotelCouponVM;

/**
 * The hotel coupons screen's presenter: loads the coupons, applies one, and handles their actions.
 */
public interface HotelCouponsContract extends CouponInteractor.CouponListener {

    void start();

    void stop();

    void setCouponUrl(String url);

    void setCouponData(HotelCouponVM data);

    void onCouponsLoaded(HotelCouponVM couponData);

    void onLoadFailed(int errorCode, ServerErrorModel error);

    void applyCoupon(String couponCode);

    void onCtaClicked(String offerId, CTA cta);

    void onCouponTextChanged(String data);

    /** The page the coupons were opened from. */
    void setPage(String page);

    @Override
    default void onSuccess(HotelCouponVM coupon) {
        onCouponsLoaded(coupon);
    }

    @Override
    default void onError(int errorCode, ServerErrorModel error) {
        onLoadFailed(errorCode, error);
    }
}
