/*
 * Sets up a payment page in two steps. onViewAttached attaches the host view and asks the factory
 * to create a payment handler with this presenter as the callback. onConfigReady, the
 * PaymentConfigCallback method, then builds a payment assistant and a page view from the config
 * and binds them only when the config and both objects are present; otherwise it reports a
 * RuntimeException. In both cases a host that is a PaymentPageHost is told whether setup worked.
 */
package com.lormevan.consumer.payament.v2.viewmodel;

import android.os.Bundle;

import com.lormevan.consumer.payament.order.IOrderPaymentConfig;
import com.lormevan.consumer.payament.v2.assistants.PaymentAssistant;
import com.lormevan.consumer.payament.v2.view.PaymentViewV2;

import unnamed.DebugLogger2;
import unnamed.PaymentAssistantFactory;
import unnamed.PaymentConfigFetcher;
import unnamed.PaymentUiController;
import unnamed.PaymentInteractor2;
import unnamed.PaymentPageContract;
import unnamed.PaymentPageHost;
import unnamed.PaymentPageView;
import unnamed.PaymentPageViewFactory;
import kotlin.jvm.internal.Intrinsics;

public final class PaymentPagePresenterV2 extends PaymentPresenterV2 implements PaymentPageContract, PaymentConfigFetcher.PaymentConfigCallback {
    public final PaymentAssistantFactory assistantProvider;

    @Override
    public void onViewAttached(PaymentPageHost view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        attachView(view);
        assistantProvider.createPaymentHandler(savedInstanceState, this);
    }

    /**
     * True only when all three are non-null; for example, a config with no matching assistant
     * gives false.
     */
    public final boolean isValidInput(IOrderPaymentConfig config, PaymentAssistant paymentAssistant, PaymentPageView viewAssistant) {
        return (config == null || paymentAssistant == null || viewAssistant == null) ? false : true;
    }

    @Override
    public void onConfigReady(IOrderPaymentConfig config) {
        PaymentAssistant paymentAssistant = assistantProvider.createAssistant(config);
        PaymentPageView viewAssistant = new PaymentPageViewFactory().create(config, false);
        boolean isValidConfig = isValidInput(config, paymentAssistant, viewAssistant);
        if (isValidConfig) {
            bind(paymentAssistant, viewAssistant);
        } else {
            // The message embeds each object's string form, so the report shows which of the three
            // was null.
            String message = "payment initiated with invalid input : config = " + config + ", paymentAssistant = " + paymentAssistant
                    + ", viewAssistant = " + viewAssistant;
            DebugLogger2.reportThrowable(new RuntimeException(message));
        }
        // The host is told in both branches, so it can leave or go on based on isValidConfig.
        PaymentViewV2 paymentView2 = paymentView;
        PaymentPageHost paymentPageHost = paymentView2 instanceof PaymentPageHost ? (PaymentPageHost) paymentView2 : null;
        if (paymentPageHost != null) {
            paymentPageHost.onPaymentInitialized(isValidConfig, config);
        }
    }

    public PaymentPagePresenterV2(PaymentAssistantFactory assistantProvider2, PaymentInteractor2 interactor, PaymentUiController navigator) {
        super(interactor, navigator);
        // Argument checks run after super(), so the base constructor has already run when a null
        // is rejected.
        Intrinsics.checkNotNullParameter(assistantProvider2, "assistantProvider");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        Intrinsics.checkNotNullParameter(navigator, "navigator");
        this.assistantProvider = assistantProvider2;
    }
}
