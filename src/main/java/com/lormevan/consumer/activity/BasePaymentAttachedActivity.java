/*
 * Gives PaymentHost a payment presenter that is created on the first request and then cached in
 * paymentPresenter. The presenter's status delegate and the presenter itself are exposed through
 * the host getters. Activity results and new intents are forwarded to the status delegate, but
 * only when a presenter already exists. Those two callbacks read the field directly, so they never
 * create a presenter.
 */
package com.lormevan.consumer.activity;

import android.content.Intent;

import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;
import com.lormevan.consumer.payament.v2.viewmodel.IAttachablePaymentPresenter;
import com.lormevan.consumer.payament.v2.viewmodel.IPaymentPresenterV2;

import kotlin.jvm.internal.Intrinsics;
import unnamed.PaymentPresenterKt;
import unnamed.PaymentHost;
import unnamed.PaymentStatusDelegate;

public abstract class BasePaymentAttachedActivity extends BaseNavActivity implements PaymentHost {
    public IAttachablePaymentPresenter paymentPresenter;

    @Override
    public PaymentStatusDelegate getPaymentStatusDelegate() {
        // Goes through getPaymentPresenter, so this call creates the presenter if none exists yet.
        // A null delegate fails the Kotlin null check and throws.
        PaymentStatusDelegate listener = getPaymentPresenter().getPaymentStatusDelegate();
        Intrinsics.checkNotNullExpressionValue( listener,"getPaymentPresenter().paymentStatusDelegate");
        return listener;
    }

    @Override
    public PaymentVerificationNotifier getPaymentVerificationNotifier() {
        // The presenter itself serves as the verification notifier, so the notifier and the status
        // delegate come from the same object.
        return getPaymentPresenter();
    }

    @Override
    public IAttachablePaymentPresenter getPaymentPresenter() {
        // Passes the field, but getOrCreatePaymentPresenter does not read its argument. It always
        // works from this.paymentPresenter.
        return getOrCreatePaymentPresenter(this.paymentPresenter);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Reads the field instead of calling getPaymentPresenter. A result that arrives before any
        // presenter exists is dropped rather than creating a presenter.
        IPaymentPresenterV2 presenter = this.paymentPresenter;
        PaymentStatusDelegate responseListener = presenter == null ? null : presenter.getPaymentStatusDelegate();
        if (responseListener != null) {
            responseListener.handleActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same guard as onActivityResult: with no presenter or no delegate, the intent is only
        // passed to the superclass.
        IPaymentPresenterV2 presenter = this.paymentPresenter;
        PaymentStatusDelegate responseListener = presenter == null ? null : presenter.getPaymentStatusDelegate();
        if (responseListener != null) {
            responseListener.handleNewIntent(intent);
        }
    }

    /**
     * Creates the presenter once, with this activity as host, and returns the cached one
     * afterwards. The parameter is never read.
     */
    public final IAttachablePaymentPresenter getOrCreatePaymentPresenter(IAttachablePaymentPresenter presenter) {
        if (this.paymentPresenter == null) {
            this.paymentPresenter = PaymentPresenterKt.createPaymentPresenter$default(this, false, false, 6, null);
        }
        IAttachablePaymentPresenter current = this.paymentPresenter;
        Intrinsics.checkNotNull(current);
        return current;
    }
}
