/*
 * Payment-flow helpers. Static lookups map tag strings and payment-method codes to colour, icon
 * and integer ids, while instance methods build request models and classify orders. An Order of
 * type 1 is cast to Booking and judged by its pendingPaymentList, statusKey and amounts; other
 * types fall back to Order getters or to false. createPayments chains createFromPaymentMethod,
 * createGateway and createServiceParams. getPaymentResultMessage combines the boolean checks in a
 * fixed order to pick a message string.
 */
package unnamed;

import android.os.Bundle;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.FromPaymentMethod;
import com.lormevan.consumer.api.model.PaymentResponseModel;
import com.lormevan.consumer.api.model.PaymentServiceParams;
import com.lormevan.consumer.api.model.Payments;
import com.lormevan.consumer.api.model.SourcePaymentGateway;
import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.Cart;
import com.lormevan.consumer.payament.model.PaymentsMetadata;
import com.lormevan.consumer.payament.v2.models.GenericPaymentData;
import com.lormevan.consumer.payament.v2.models.PaymentParamsConfig;
import com.lormevan.consumer.payament.v2.models.UpiRazorMetaData;

public class PaymentUtils {
    /**
     * Sorts tags into three groups: the first and third return R.color.sanitised, and the second
     * and any other tag return R.color.color_couple_tag. Each test calls equals on the literal, so
     * a null tag matches nothing and gets the default.
     */
    public static int getCoupleTagColor(final String tag) {
        if ("sanitised_b4_ur_eyes".equals(tag) || "sanitized_stays".equals(tag) || "sanitized_stays_lifebuoy".equals(tag)) {
            return R.color.sanitised;
        }
        if ("search_couple_segment".equals(tag) || "search_friends_and_family_segment".equals(tag)) {
            return R.color.color_couple_tag;
        }
        if ("average-checkin-experience".equals(tag) || "excellent-checkin-experience".equals(tag) || "good-checkin-experience".equals(tag)) {
            return R.color.sanitised;
        }
        return R.color.color_couple_tag;
    }

    /**
     * Uses the same three tag groups as getCoupleTagColor but returns a fixed int per group, with
     * 1198 for any other or null tag; for example "good-checkin-experience" yields 1218.
     */
    public static int getCheckinTagId(final String tag) {
        if ("sanitised_b4_ur_eyes".equals(tag) || "sanitized_stays".equals(tag) || "sanitized_stays_lifebuoy".equals(tag)) {
            return 1217;
        }
        if ("search_couple_segment".equals(tag) || "search_friends_and_family_segment".equals(tag)) {
            return 1093;
        }
        if ("average-checkin-experience".equals(tag) || "excellent-checkin-experience".equals(tag) || "good-checkin-experience".equals(tag)) {
            return 1218;
        }
        return 1198;
    }

    /**
     * Maps a payment-method code, compared without regard to case, to a background colour and an
     * icon resource. Several codes share a pair, and any unmatched code gets the credit-card pair.
     * s is the receiver of every comparison, so it must be non-null.
     */
    public static CardStyle getPaymentCardStyle(final String s) {
        int n;
        int n2;
        if (s.equalsIgnoreCase("OLA_POSTPAID")) {
            n = R.color.ola_card_bg;
            n2 = R.drawable.ic_ola_postpaid;
        }
        else if (s.equalsIgnoreCase("OM")) {
            n = R.color.ola_card_bg;
            n2 = R.drawable.ic_ola_wallet;
        }
        else if (s.equalsIgnoreCase("NB")) {
            n = R.color.net_banking_card_bg;
            n2 = R.drawable.ic_net_banking;
        }
        else if (s.equalsIgnoreCase("DC")) {
            n = R.color.debit_card_bg;
            n2 = R.drawable.ic_debit_card;
        }
        else if (s.equalsIgnoreCase("PPI")) {
            n = R.color.paytm_card_bg;
            n2 = R.drawable.ic_paytm_wallet;
        }
        else if (s.equalsIgnoreCase("paytm_seamless_wallet")) {
            n = R.color.paytm_card_bg;
            n2 = R.drawable.ic_paytm_wallet;
        }
        else if (s.equalsIgnoreCase("OX")) {
            n = R.color.oxigen_card_bg;
            n2 = R.drawable.ic_oxigen_wallet;
        }
        else if (s.equalsIgnoreCase("payu")) {
            n = R.color.payu_card_bg;
            n2 = R.drawable.ic_payu_money;
        }
        else if (s.equalsIgnoreCase("payum")) {
            n = R.color.payu_card_bg;
            n2 = R.drawable.ic_payu_money;
        }
        else if (s.equalsIgnoreCase("itzc")) {
            n = R.color.itz_card_bg;
            n2 = R.drawable.ic_itz_cash;
        }
        else if (s.equalsIgnoreCase("paypal")) {
            n = R.color.paypal_bg;
            n2 = R.drawable.ic_paypal;
        }
        else if (s.equalsIgnoreCase("mobikwik_wallet")) {
            n = R.color.mobikwik_card_bg;
            n2 = R.drawable.ic_mobikwik_wallet;
        }
        else if (s.equalsIgnoreCase("gopay_seamless_wallet")) {
            n = R.color.gopay_wallet_bg;
            n2 = R.drawable.ic_gopay_wallet;
        }
        else if (s.equalsIgnoreCase("ovopay_seamless_wallet")) {
            n = R.color.ovopay_wallet_bg;
            n2 = R.drawable.ic_ovo;
        }
        else if (s.equalsIgnoreCase("grabpay_wallet")) {
            n = R.color.grabpay_wallet_bg;
            n2 = R.drawable.ic_grabpay;
        }
        else if (s.equalsIgnoreCase("corporate_key")) {
            n = R.color.corporate_card_bg;
            n2 = R.drawable.ic_corporate;
        }
        else if (s.equalsIgnoreCase("fc")) {
            n = R.color.transparent;
            n2 = R.drawable.ic_freecharge;
        }
        else if (s.equalsIgnoreCase("upi")) {
            n = R.color.upi_card_bg;
            n2 = R.drawable.ic_upi;
        }
        else if (s.equalsIgnoreCase("googlepay")) {
            n = R.color.gpay_card_bg;
            n2 = R.drawable.ic_gpay;
        }
        else {
            n = R.color.credit_card_bg;
            n2 = R.drawable.ic_credit_card;
        }
        // Each call returns a fresh CardStyle, so changing one result does not affect later calls.
        final CardStyle cardStyle = new CardStyle();
        cardStyle.backgroundColor = n;
        cardStyle.iconRes = n2;
        return cardStyle;
    }

    /**
     * Only type 1 orders qualify. For those, either isPrePayNeeded with the same n and n2, or an
     * active payment window on the booking, is enough; the non-short-circuit | evaluates both.
     */
    public boolean isPartPaymentAllowed(final Order order, final double n, final double n2) {
        boolean b = false;
        if (order.getType() != 1) {
            return false;
        }
        final Booking booking = (Booking) order;
        final boolean hasActivePaymentWindow = BookingUtils.hasActivePaymentWindow(booking);
        if (this.isPrePayNeeded(order, n, n2) | hasActivePaymentWindow) {
            b = true;
        }
        return b;
    }

    /**
     * Returns null when StringUtils4.isEmpty reports s as empty. Otherwise the gateway carries the
     * amount, s as the preselected method, the metadata, and whatever createServiceParams builds,
     * which may itself be null.
     */
    public SourcePaymentGateway createGateway(final String s, final double amount, final PaymentsMetadata paymentsMetadata, final PaymentParamsConfig paymentParamsConfig) {
        SourcePaymentGateway sourcePaymentGateway;
        if (!StringUtils4.isEmpty(s)) {
            sourcePaymentGateway = new SourcePaymentGateway();
            sourcePaymentGateway.amount = amount;
            sourcePaymentGateway.paymentMethodPreselect = s;
            sourcePaymentGateway.paymentsMetadata = paymentsMetadata;
            sourcePaymentGateway.paymentServiceParams = this.createServiceParams(paymentParamsConfig);
        }
        else {
            sourcePaymentGateway = null;
        }
        return sourcePaymentGateway;
    }

    /**
     * A upmId of zero or more builds a FromPaymentMethod. A negative one, such as -1, returns
     * null, which createPayments takes as the signal to use a gateway instead.
     */
    public FromPaymentMethod createFromPaymentMethod(final double amount, final long upmId, final PaymentParamsConfig paymentParamsConfig) {
        FromPaymentMethod fromPaymentMethod;
        if (upmId >= 0L) {
            final FromPaymentMethod fromPaymentMethod2 = new FromPaymentMethod();
            fromPaymentMethod2.upmId = upmId;
            fromPaymentMethod2.amount = amount;
            fromPaymentMethod2.paymentServiceParams = this.createServiceParams(paymentParamsConfig);
            fromPaymentMethod = fromPaymentMethod2;
        }
        else {
            fromPaymentMethod = null;
        }
        return fromPaymentMethod;
    }

    /**
     * Type 1 orders read the amount through the Booking cast; other types use
     * Order.getPayableAmount, so for them prepay is the full payable amount.
     */
    public double getPrePayAmount(final Order order) {
        double n;
        if (order.getType() == 1) {
            n = ((Booking) order).getPrePayAmount();
        }
        else {
            n = order.getPayableAmount();
        }
        return n;
    }

    /**
     * Copies the four deductions unchanged, then sets at most one funding source: the saved method
     * when n is non-negative, otherwise a gateway built from s. For example, n = -1 and s = "upi"
     * leave fromPaymentMethod unset and put amount in fromGateway; if s is also empty, neither
     * source is set.
     */
    public Payments createPayments(final double ownerMoneyDeduction, final double deductFromConsumerWallet, final double deductFromCorporateWallet, final double deductFromOyoCash, final double amount, final String s, final long n, final PaymentsMetadata paymentsMetadata, final PaymentParamsConfig paymentParamsConfig) {
        final Payments payments = new Payments();
        payments.deductFromConsumerWallet = deductFromConsumerWallet;
        payments.ownerMoneyDeduction = ownerMoneyDeduction;
        payments.deductFromCorporateWallet = deductFromCorporateWallet;
        payments.deductFromOyoCash = deductFromOyoCash;
        final FromPaymentMethod fromPaymentMethod = this.createFromPaymentMethod(amount, n, paymentParamsConfig);
        if (fromPaymentMethod != null) {
            payments.fromPaymentMethod = fromPaymentMethod;
        }
        else {
            payments.fromGateway = this.createGateway(s, amount, paymentsMetadata, paymentParamsConfig);
        }
        return payments;
    }

    /**
     * Unlike createPayments, both sources are stored exactly as given, so a caller can set both,
     * one or neither.
     */
    public Payments createPaymentsFromSources(final double ownerMoneyDeduction, final double deductFromConsumerWallet, final double deductFromCorporateWallet, final double deductFromOyoCash, final FromPaymentMethod fromPaymentMethod, final SourcePaymentGateway fromGateway) {
        final Payments payments = new Payments();
        payments.deductFromConsumerWallet = deductFromConsumerWallet;
        payments.ownerMoneyDeduction = ownerMoneyDeduction;
        payments.deductFromCorporateWallet = deductFromCorporateWallet;
        payments.deductFromOyoCash = deductFromOyoCash;
        payments.fromPaymentMethod = fromPaymentMethod;
        payments.fromGateway = fromGateway;
        return payments;
    }

    /**
     * Picks one branch in priority order: a non-null isRechargeAndPay first, then generic payment
     * data, then UPI metadata, and later sources are ignored once one matches. For example, a
     * config with both isRechargeAndPay and generic data yields params holding only
     * isRechargeAndPay. A null config, or one with none of the three, gives null.
     */
    public final PaymentServiceParams createServiceParams(final PaymentParamsConfig paymentParamsConfig) {
        if (paymentParamsConfig == null) {
            return null;
        }
        if (paymentParamsConfig.isRechargeAndPay() != null) {
            final PaymentServiceParams paymentServiceParams = new PaymentServiceParams();
            paymentServiceParams.isRechargeAndPay = paymentParamsConfig.isRechargeAndPay();
            return paymentServiceParams;
        }
        if (paymentParamsConfig.getGenericPaymentData() != null) {
            final PaymentServiceParams paymentServiceParams2 = new PaymentServiceParams();
            final GenericPaymentData genericPaymentData = paymentParamsConfig.getGenericPaymentData();
            // Optional fields are copied only when present, so this branch can return a new params
            // object with nothing set; the version number is stored as its decimal string.
            if (genericPaymentData.getModeAppVersion() != null) {
                paymentServiceParams2.modeAppVersionCode = String.valueOf(genericPaymentData.getModeAppVersion());
            }
            if (!StringUtils4.isEmpty(genericPaymentData.getUserPaymentNumber())) {
                paymentServiceParams2.userPaymentNumber = genericPaymentData.getUserPaymentNumber();
            }
            if (!StringUtils4.isEmpty(genericPaymentData.getUserPaymentCountryCode())) {
                paymentServiceParams2.userPaymentCountryCode = genericPaymentData.getUserPaymentCountryCode();
            }
            return paymentServiceParams2;
        }
        if (paymentParamsConfig.getUpiRazorMetaData() != null) {
            final PaymentServiceParams paymentServiceParams3 = new PaymentServiceParams();
            final UpiRazorMetaData upiRazorMetaData = paymentParamsConfig.getUpiRazorMetaData();
            if (!StringUtils4.isEmpty(upiRazorMetaData.getAppId())) {
                paymentServiceParams3.upiAppId = upiRazorMetaData.getAppId();
            }
            return paymentServiceParams3;
        }
        return null;
    }

    /**
     * A null order is treated as type 0, so no order is parcelled. Type 1 goes in as
     * booking_object and type 2 as cart. The payment_method, error_code and message keys are
     * always written, even when the strings are null.
     */
    public Bundle createPaymentBundle(final Order order, final String s, final int n, final String s2) {
        final Bundle bundle = new Bundle();
        int type = 0;
        if (order != null) {
            type = order.getType();
        }
        if (type == 1) {
            bundle.putParcelable("booking_object", (Booking) order);
        }
        else if (type == 2) {
            bundle.putParcelable("cart", (Cart) order);
        }
        bundle.putString("payment_method", s);
        bundle.putInt("error_code", n);
        bundle.putString("message", s2);
        return bundle;
    }

    /**
     * Same dispatch as getPrePayAmount: type 1 uses the Booking getter through the cast, and other
     * types use the Order getter.
     */
    public double getPayableAmount(final Order order) {
        double n;
        if (order.getType() == 1) {
            n = ((Booking) order).getPayableAmount();
        }
        else {
            n = order.getPayableAmount();
        }
        return n;
    }

    /**
     * Checks run in order and the first hit wins: verified card, then active payment window, then
     * the failure case, else payment_success; isPartiallyPaid is called with n and n2 swapped. For
     * a booking with neither of the first two: n = n2 = 1000, realAmountPaid 0, no pending
     * payments and statusKey 0 gives booking_successful_payment_failed, while n = 500 and n2 =
     * 1000 gives payment_success because isPartiallyPaid sees 500 < 1000.
     */
    public int getPaymentResultMessage(final Order order, final double n, final double n2) {
        int n3 = R.string.payment_success;
        if (order.getType() == 1 && ((Booking)order).isCardVerified()) {
            n3 = R.string.card_verified_successfully;
        }
        else if (order.getType() == 1 && BookingUtils.hasActivePaymentWindow((Booking)order)) {
            n3 = R.string.booking_on_hold_for_payment;
        }
        else if (!this.isPartiallyPaid(order, n2, n) && (this.isUnpaidBooking(order) || this.isPendingWithSufficientFunds(order, n, n2))) {
            n3 = R.string.booking_successful_payment_failed;
        }
        return n3;
    }

    /**
     * Only type 1 orders can fail here; either a non-empty paymentFailureMessage or a gateway
     * status of "failure" is enough.
     */
    public boolean isPaymentFailed(final Order order) {
        boolean b = false;
        if (order.getType() != 1) {
            return false;
        }
        final PaymentResponseModel gatewayParams = order.getGatewayParams();
        if ((gatewayParams != null && !StringUtils4.isEmpty(gatewayParams.paymentFailureMessage)) || this.isGatewayFailure(order)) {
            b = true;
        }
        return b;
    }

    /**
     * All four must hold: n at least n2, isPaymentVerificationChangeEnabled, no pending payments,
     * and statusKey 0. The single & evaluates every operand, so the AbConfigManager lookup runs on
     * each type 1 call. For example, n = 1000 and n2 = 800 pass the amount test.
     */
    public boolean isPrePayNeeded(final Order order, final double n, final double n2) {
        if (order.getType() != 1) {
            return false;
        }
        final Booking booking = (Booking)order;
        return n >= n2 & AbConfigManager.getInstance().isPaymentVerificationChangeEnabled() & AppUtils2.isNullOrEmptyCollection(booking.pendingPaymentList) & booking.statusKey == 0;
    }

    /**
     * True for a type 1 booking with no pending payments whose n is at least n2; for example, 1000
     * and 1000 qualify, while 999 and 1000 do not.
     */
    public boolean isPendingWithSufficientFunds(Order order, double n, double n2) {
        boolean b = false;
        if (order.getType() == 1) {
            final boolean nullOrEmptyCollection = AppUtils2.isNullOrEmptyCollection(((Booking)order).pendingPaymentList);
            final boolean b2 = n >= n2;
            if (nullOrEmptyCollection & b2) {
                b = true;
            }
            return b;
        }
        return false;
    }

    /**
     * statusKey 0 is the same status that the prepay, unpaid and partial-payment checks require.
     */
    public boolean isBookingUnconfirmed(final Order order) {
        return order.getType() == 1 && ((Booking)order).statusKey == 0;
    }

    /**
     * Null gateway params count as no failure, and the status match ignores case.
     */
    public boolean isGatewayFailure(final Order order) {
        if (order.getType() != 1) {
            return false;
        }
        final PaymentResponseModel gatewayParams = order.getGatewayParams();
        return gatewayParams != null && "failure".equalsIgnoreCase(gatewayParams.status);
    }

    /**
     * Needs at least one pending payment plus statusKey 0, whatever the amounts: the opposite
     * pending-list test to isPendingWithSufficientFunds.
     */
    public boolean isUnpaidBooking(final Order order) {
        if (order.getType() != 1) {
            return false;
        }
        final Booking booking = (Booking) order;
        return !AppUtils2.isNullOrEmptyCollection(booking.pendingPaymentList) & booking.statusKey == 0;
    }

    /**
     * True when n2 is below n, or equals n with some real amount already paid, plus an empty
     * pending list and statusKey 0. For example, n = n2 = 1000 with realAmountPaid 200 returns
     * true, and with realAmountPaid 0 returns false.
     */
    public boolean isPartiallyPaid(final Order order, final double n, final double n2) {
        if (order.getType() != 1) {
            return false;
        }
        final Booking booking = (Booking)order;
        return (n2 < n || n2 == n && booking.realAmountPaid > 0.0) & AppUtils2.isNullOrEmptyCollection(booking.pendingPaymentList) & booking.statusKey == 0;
    }

    /**
     * Result of getPaymentCardStyle: a colour resource id and a drawable resource id.
     */
    public static class CardStyle
    {
        public int backgroundColor;
        public int iconRes;
    }
}
