/*
 * Connects a payment options screen to a parent payment presenter. Card data given to
 * setPaymentData fills the view's header texts and builds an adapter whose option list the view
 * shows, and later option-list updates go through the same adapter back to the view. Bank choices,
 * option clicks, card submission, policy and analytics requests are forwarded unchanged to the
 * listener. setListener must be called before any forwarding method, and setPaymentData before
 * onPaymentMethodsUpdated, because both fields are used without a null check.
 */
package com.lormevan.consumer.payament.presenter;

import com.lormevan.consumer.api.model.Bank;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.payament.model.PayLaterPaymentInfo;
import com.lormevan.consumer.payament.model.PoliciesListModel;
import com.lormevan.consumer.payament.viewmodel.PaymentOptionVM;
import com.lormevan.consumer.payament.viewmodel.PreferredPaymentViewConfig;

import unnamed.CardHolder;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentModeView;
import unnamed.PaymentOptionList;
import unnamed.PaymentOptionListener;
import unnamed.PaymentOptionsAdapter;
import unnamed.PaymentOptionsAdapterImpl;
import unnamed.PaymentOptionsView;

public final class PaymentOptionsPresenter extends BasePresenter implements IPaymentOptionsPresenter {
    public final PaymentOptionsView view;
    public IPaymentPresenter listener;
    /**
     * Created only in setPaymentData; it holds the current option list that
     * onPaymentMethodsUpdated replaces.
     */
    public PaymentOptionsAdapter paymentMethodsAdapter;

    public PaymentOptionsPresenter(PaymentOptionsView mView) {
        super();

        Intrinsics.checkParameterIsNotNull(mView, "mView");
        view = mView;
    }

    @Override
    public void selectPaymentOption(int index) {
        listener.selectPaymentOption(index);
    }

    public void setPaymentData(CardHolder cardData) {
        // A null cardData passes six nulls to the view, and the adapter below is still built from
        // the null.
        view.setPaymentDetails(
            cardData != null ? cardData.title : null,
            cardData != null ? cardData.subtitle : null,
            cardData != null ? cardData.amountText : null,
            cardData != null ? cardData.amountSubtext : null,
            cardData != null ? cardData.description : null,
            cardData != null ? cardData.footerText : null
        );

        paymentMethodsAdapter = new PaymentOptionsAdapterImpl(cardData);
        view.showPaymentOptions(paymentMethodsAdapter.getPaymentOptions());
    }

    @Override
    public void onBankSelected(Bank bank, PaymentOptionListener emiPlansListener) {
        Intrinsics.checkParameterIsNotNull(bank, "bank");
        listener.onBankSelected(bank, emiPlansListener);
    }

    @Override
    public void onPaymentMethodsUpdated(PaymentOptionList paymentMethodData) {
        if (paymentMethodData != null) {
            // A null update is ignored and the list already shown stays; otherwise the adapter is
            // updated first so that the view reads the new list from it.
            paymentMethodsAdapter.updatePaymentOptions(paymentMethodData.paymentOptionVMs);
            view.showPaymentOptions(paymentMethodsAdapter.getPaymentOptions());
        }
    }

    @Override
    public void onPaymentOptionClicked(PaymentOptionVM paymentOptionVm, PaymentOptionListener listener) {
        Intrinsics.checkParameterIsNotNull(paymentOptionVm, "paymentOptionVm");
        this.listener.onPaymentOptionClicked(paymentOptionVm, listener);
    }

    @Override
    public PaymentModeView getAnalyticsLogger() {
        // The logger comes from the listener; a null result fails the check below rather than
        // reaching the caller.
        PaymentModeView logger = listener.getAnalyticsLogger();
        Intrinsics.checkExpressionValueIsNotNull(logger, "mListener.analyticsLogger");
        return logger;
    }

    @Override
    public void selectPaymentOptionVm(PaymentOptionVM paymentOptionVM, PaymentOptionListener listener) {
        Intrinsics.checkParameterIsNotNull(paymentOptionVM, "paymentOptionVM");
        // Routes through onPaymentOptionClicked, so both entry points reach the listener the same
        // way.
        onPaymentOptionClicked(paymentOptionVM, listener);
    }

    public void setListener(IPaymentPresenter listener) {
        Intrinsics.checkParameterIsNotNull(listener, "paymentPresenterListener");
        this.listener = listener;
    }

    public void setPreferredPaymentViewConfig(PreferredPaymentViewConfig viewConfig) {
        Intrinsics.checkParameterIsNotNull(viewConfig, "preferredPaymentViewConfig");
        view.setPreferredPaymentConfig(viewConfig);
    }

    @Override
    public void submitCardPayment(String cvv, JsonObject checkoutParams, PayLaterPaymentInfo payLaterPaymentInfo,
                                  PaymentOptionListener emiOptionListener) {
        listener.submitCardPayment(cvv, checkoutParams, payLaterPaymentInfo, emiOptionListener);
    }

    @Override
    public void showPolicies(PoliciesListModel policies) {
        // Policies are not handled here but handed to the listener as onPoliciesReceived.
        listener.onPoliciesReceived(policies);
    }
}
