package unnamed;

import com.lormevan.consumer.hotel_v2.model.vm.CouponVm;
import com.lormevan.consumer.payament.model.OrderCoupon;

public abstract class BaseCouponBinder implements PaymentPageView {

    public CouponVm couponVm;

    /**
     * The view model is created lazily on first use, then its applied state and code are
     * overwritten on each call.
     */
    @Override
    public void applyCoupon(OrderCoupon orderCoupon) {
        if (couponVm == null) {
            couponVm = new CouponVm();
        }
        couponVm.applied = orderCoupon.isApplied();
        couponVm.code = orderCoupon.getCouponCode();
    }

    @Override
    public String getCouponCode() {
        return couponVm != null ? couponVm.code : null;
    }

    @Override
    public void setCouponCode(String couponCode) {
        if (couponVm == null) {
            couponVm = new CouponVm();
        }
        couponVm.code = couponCode;
    }

    @Override
    public boolean isCouponApplied() {
        return couponVm != null && couponVm.applied;
    }
}
