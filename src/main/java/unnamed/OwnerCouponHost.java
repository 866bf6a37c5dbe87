package unnamed;

import com.lormevan.consumer.hotel_v2.model.vm.CouponVm;

/**
 * The order side of a payment that takes coupons: applying, validating and removing one, opening
 * the coupon list, and following the coupon applied.
 */
public interface OwnerCouponHost {

    void applyCoupon(String code);

    void validateCoupon(String code);

    void removeCoupon();

    void openCoupons();

    void observeCoupon(ValueObserver<CouponVm> observer);
}
