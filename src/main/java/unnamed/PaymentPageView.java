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

    boolean isStandardCheckout();

    String getFailureMessage();

    PaymentPageItemConfig getPaymentConfig();
}
