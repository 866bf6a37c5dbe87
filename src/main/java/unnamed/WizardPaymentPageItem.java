/*
 * Supplies the payment page for a membership purchase from a WizardPaymentConfig: title, failure
 * CTAs and message from the cart's gateway params, and a card of membership pricing.
 * getPaymentConfig finds the first sub-order of type "wizard" and passes it to
 * buildWizardCardItem, which stores it in paymentConfig first because getPayableAmount reads it
 * back from there. The coupon discount counts only when a coupon exists and the inherited couponVm
 * marks it applied.
 */
package unnamed;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Coupon;
import com.lormevan.consumer.api.model.WizardMembershipPricing;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.vm.CouponVm;
import com.lormevan.consumer.payament.model.Cart;
import com.lormevan.consumer.payament.model.SubOrder;
import com.lormevan.consumer.payament.model.WizardMembershipSubOrder;
import com.lormevan.consumer.payament.order.WizardPaymentConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.viewmodel.WizardCardItemConfig;

import java.util.List;

public class WizardPaymentPageItem extends BaseCouponBinder {

    public final WizardPaymentConfig paymentConfig;
    /**
     * Set through setTitle; null or empty falls back to the complete-payment string.
     */
    public String customButtonText;

    public WizardPaymentPageItem(WizardPaymentConfig config){
        this.paymentConfig = config;
    }

    @Override
    public PendingTxnData getPriceBreakup() {
        return null;
    }

    @Override
    public CTA getPrimaryCta() {
        // Null when there is no cart or no gateway params; getSecondaryCta follows the same rule.
        return getCart() != null && getCart().gatewayParams != null ? getCart().gatewayParams.primaryFailureCta : null;
    }

    @Override
    public CTA getSecondaryCta() {
        return getCart() != null && getCart().gatewayParams != null ? getCart().gatewayParams.secondaryFailureCta : null;
    }

    @Override
    public String getTitle() {
        return !StringUtils4.isNullOrEmpty(customButtonText) ? customButtonText : ResourceUtils
            .getString(R.string.complete_payment);
    }

    public void setTitle(String text) {
        this.customButtonText = text;
    }

    /** The membership purchase is not the plain booking checkout. */
    @Override
    public boolean isStandardCheckout() {
        return false;
    }

    public String getFailureMessage() {
        // Falls back to the generic server error when there is no cart, no gateway params or an
        // empty cart message.
        String errorMessage = ResourceUtils.getString(R.string.server_error_message);
        Cart cart = getCart();
        if (cart != null && cart.gatewayParams != null) {
            String cartError = cart.gatewayParams.paymentFailureMessage;
            errorMessage = !StringUtils4.isNullOrEmpty(cartError) ? cartError : errorMessage;
        }
        return errorMessage;
    }

    @Override
    public PaymentPageItemConfig getPaymentConfig() {
        // Reads the cart's orders without a null check, so a cart must be present; returns null
        // when the orders are empty or none has type "wizard".
        List<SubOrder> subOrders = getCart().orders;
        if (!AppUtils2.isNullOrEmptyCollection(subOrders)) {
            for (SubOrder subOrder : subOrders) {
                if (subOrder.type.equals("wizard")) {
                    return buildWizardCardItem(subOrder
                        .getSubOrder());
                }
            }
        }
        return null;
    }

    public final int getCouponDiscount() {
        // Zero unless there is a coupon and couponVm marks it applied.
        int discount = 0;
        Coupon coupon = paymentConfig.getCoupon();
        CouponVm couponVm = this.couponVm;
        if (coupon != null && couponVm != null && couponVm.applied) {
            discount = coupon.getCurrentDiscount();
        }
        return discount;
    }

    public boolean hasPendingTxn() {
        return false;
    }

    public final Cart getCart() {
        return paymentConfig.getCart();
    }

    public final WizardCardItemConfig buildWizardCardItem(WizardMembershipSubOrder membershipSubOrder) {
        if (membershipSubOrder != null && membershipSubOrder.pricing != null) {
            // Must come before getPayableAmount below, which reads this sub-order back from
            // paymentConfig.
            paymentConfig.setMembershipSubOrder(membershipSubOrder);

            WizardCardItemConfig data = new WizardCardItemConfig();
            String discountTitleTemplate = ResourceUtils.getString(R.string.early_bird_discount);
            if(membershipSubOrder.pricing != null && !StringUtils4.isNullOrEmpty(membershipSubOrder.pricing.discountLabel)){
                discountTitleTemplate = membershipSubOrder.pricing.discountLabel;
            }
            data.showPromo = membershipSubOrder.pricing.showPromo;
            // The same converted percentage fills the title template and the plain percentage
            // text.
            data.discountTitle = String.format(discountTitleTemplate, NumberUtils.toInt(membershipSubOrder.pricing.percentage));
            data.discountPercentage = Integer.toString(NumberUtils.toInt(membershipSubOrder.pricing.percentage));
            String currencySymbol = membershipSubOrder.pricing.currencySymbol;
            data.discountAmount = "- " + StringUtils4.formatPrice(currencySymbol, membershipSubOrder.pricing.discountFlatValue);
            data.membershipAmountTitle = ResourceUtils.getString(R.string.membership_amount);
            data.membershipAmount = StringUtils4.formatPrice(currencySymbol, membershipSubOrder.pricing.slashedPrice);
            // finalPrice minus the coupon discount, for example 700 - 50 = 650.
            double payableAmount = this.getPayableAmount();
            data.payableAmount = StringUtils4.formatPrice(currencySymbol, payableAmount);
            data.membershipPlanName = membershipSubOrder.membershipPlanName;
            data.theme = membershipSubOrder.theme;
            data.payableAmountTitle = ResourceUtils.getString(R.string.payable_amount);
            data.payableAmountSubtitle = ResourceUtils.getString(R.string.inclusive_of_all_taxes);
            // The coupon discount cancels against the one inside payableAmount, leaving
            // slashedPrice - finalPrice - discountFlatValue: 1000 - 650 - 200 - 50 = 100, shown as
            // a previous-payment row only when above 0.
            double paymentDiscount = membershipSubOrder.pricing.slashedPrice - payableAmount - membershipSubOrder.pricing.discountFlatValue - this.getCouponDiscount();
            if (paymentDiscount > 0.0D) {
                String discountTitle = membershipSubOrder.pricing.currentMembershipDiscountLabel;
                data.previousPaymentDiscountTitle = StringUtils4.isNullOrEmpty(discountTitle)
                    ? ResourceUtils.getString(R.string.previous_payment_discount_title) : discountTitle;
                data.previousPaymentDiscountAmount = "- " + StringUtils4.formatPrice(currencySymbol, paymentDiscount);
            }
            // The referral code is set only when the referrer is non-empty.
            if(!StringUtils4.isNullOrEmpty(paymentConfig.getReferrer())){
                data.referralCode = paymentConfig.getReferrer();
            }
            return data;
        } else {
            return null;
        }
    }

    public final double getPayableAmount() {
        // Relies on the membership sub-order stored by buildWizardCardItem.
        return paymentConfig.getMembershipSubOrder().pricing.finalPrice - getCouponDiscount();
    }

}
