/*
 * Chooses which payment processor to build from the payment mode and the gateway number i, then
 * gets it from the navigator. createPaymentProcessor only picks a branch. Each create helper
 * forwards its arguments to one navigator getter and rejects a null result. The getters take
 * different inputs: getPaymentUtil gets neither paymentsMetadata nor payLaterPaymentInfo, and only
 * getOyoPaymentUtil gets payLaterPaymentInfo.
 */
package unnamed;

import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.interfaces.Order;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PaymentsMetadata;

public final class PaymentFragmentFactory implements PaymentProcessorFactory {
    public final PaymentNavigator navigator;

    public PaymentFragmentFactory(PaymentNavigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "mNavigator");
        this.navigator = navigator;
    }

    @Override
    public PaymentProcessor createPaymentProcessor(String paymentMode,
                              GatewayListener callback,
                              JsonObject jsonObject,
                              PaymentsMetadata paymentsMetadata,
                              Order order,
                              int i,
                              PayLaterPaymentInfo payLaterPaymentInfo,
                              String paidPaymentType) {
        // Routing: 1 goes to the util processor and 2 to Dortarix; 3 sends CC, DC and NB to Oyo and
        // others to util; 4 sends NB to Dortarix, CC and DC to Oyo and others to util; any other
        // value goes to util.
        if (i != 1) {
            // When i is 2, neither inner branch returns. Control falls out of this block to the
            // createDortarixPayment call at the end of the method.
            if (i != 2) {
                if (i != 3) {
                    // Worked cases with i equal to 4: mode "NB" passes the first test. "DC" fails
                    // it but passes the card test. "UPI" fails both and reaches the final
                    // createPaymentUtilPayment.
                    return i != 4 ? createPaymentUtilPayment(paymentMode,
                        callback,
                        jsonObject,
                        order,
                        i,
                        paidPaymentType) : StringUtils.equals("NB", paymentMode, true) ? createDortarixPayment(paymentMode,
                        callback,
                        jsonObject,
                        paymentsMetadata,
                        order,
                        i,
                        paidPaymentType) : StringUtils.equals("CC", paymentMode, true) || StringUtils.equals("DC", paymentMode, true) ? createOyoPayment(paymentMode,
                        callback,
                        jsonObject,
                        paymentsMetadata,
                        order,
                        i,
                        payLaterPaymentInfo,
                        paidPaymentType) : createPaymentUtilPayment(paymentMode,
                        callback,
                        jsonObject,
                        order,
                        i,
                        paidPaymentType);
                } else if (StringUtils.equals("CC", paymentMode, true)
                    || StringUtils.equals("DC", paymentMode, true)
                    || StringUtils.equals("NB", paymentMode, true)) {
                    return createOyoPayment(paymentMode,
                        callback,
                        jsonObject,
                        paymentsMetadata,
                        order,
                        i,
                        payLaterPaymentInfo,
                        paidPaymentType);
                } else {
                    return createPaymentUtilPayment(paymentMode, callback, jsonObject, order, i, paidPaymentType);
                }
            }
        } else {
            return createPaymentUtilPayment(paymentMode, callback, jsonObject, order, i, paidPaymentType);
        }
        // Reached only when i is 2.
        return createDortarixPayment(paymentMode, callback, jsonObject, paymentsMetadata, order, i, paidPaymentType);
    }

    public final PaymentProcessor createDortarixPayment(
        String paymentMode,
        GatewayListener callback,
        JsonObject jsonObject,
        PaymentsMetadata paymentsMetadata,
        Order order,
        int i,
        String paidPaymentType) {
        // The navigator takes order first, unlike this method's parameters, and paidPaymentType
        // last, as in all three getters.
        PaymentProcessor processor = this.navigator.getDortarixUtil(order,
            paymentMode,
            callback,
            jsonObject,
            paymentsMetadata,
            i,
            paidPaymentType);
        // Throws if the navigator returns null, so a caller of the factory never gets a null
        // processor.
        Intrinsics.checkNotNullExpressionValue(processor,
            "mNavigator.getDortarixUtil\u2026paidPaymentType\n        )");
        return processor;
    }

    public final PaymentProcessor createOyoPayment(
        String paymentMode,
        GatewayListener callback,
        JsonObject jsonObject,
        PaymentsMetadata paymentsMetadata,
        Order order,
        int i,
        PayLaterPaymentInfo payLaterPaymentInfo,
        String paidPaymentType) {
        // payLaterPaymentInfo is forwarded only on this path; the other processors never see it.
        PaymentProcessor processor = this.navigator.getOyoPaymentUtil(order,
            paymentMode,
            callback,
            jsonObject,
            paymentsMetadata,
            payLaterPaymentInfo,
            i,
            paidPaymentType);
        Intrinsics.checkNotNullExpressionValue(processor,
            "mNavigator.getOyoPayment\u2026paidPaymentType\n        )");
        return processor;
    }

    public final PaymentProcessor createPaymentUtilPayment(
        String paymentMode,
        GatewayListener callback,
        JsonObject jsonObject,
        Order order,
        int i,
        String paidPaymentType) {
        // paymentsMetadata is not passed here, so processors built this way run without it.
        PaymentProcessor processor = this.navigator.getPaymentUtil(order,
            paymentMode,
            callback,
            jsonObject,
            i,
            paidPaymentType);
        Intrinsics.checkNotNullExpressionValue(processor,
            "mNavigator.getPaymentUti\u2026paidPaymentType\n        )");
        return processor;
    }
}
