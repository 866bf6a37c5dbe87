package unnamed;

import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.payament.model.OrderCoupon;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

/**
 * The view contract for the payment page: its CTAs, coupon state, price breakup and config.
 */
public interface PaymentPageView {
    CTA getPrimaryCta();

    void applyCoupon(OrderCoupon orderCoupon);

    CTA getSecondaryCta();

    String getCouponCode();

    void setCouponCode(String couponCode);

    boolean isCouponApplied();

    PendingTxnData getPriceBreakup();

    String getTitle();

    void setTitle(String title);

    /** The message a failed payment shows. */
    String getFailureMessage();

    /** True when the page is the plain checkout, whose toolbar shows its icon. */
    boolean isStandardCheckout();

    PaymentPageItemConfig getPaymentConfig();
}
