package unnamed;

import io.reactivex.disposables.Disposable;

import com.lormevan.consumer.hotel_v2.model.vm.CouponVm;

/**
 * What the coupon row of a payment page asks of the order: enter, check, apply or edit a coupon,
 * and follow the coupon shown.
 */
public interface CouponActions {
    void onHaveCouponClicked();

    void validateCoupon(String code);

    void applyCoupon(String couponCode);

    void editCoupon();

    Disposable subscribeCouponVm(DisposableObserver2<CouponVm> observer);
}
