package unnamed;

/**
 * Notified when a coupon is applied or removed.
 */
public interface CouponActionCallbacks {

    /**
     * on coupon applied.
     */
    void onCouponApplied();

    /**
     * on coupon removed.
     */
    void onCouponRemoved();
}
