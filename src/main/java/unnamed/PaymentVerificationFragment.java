/*
 * Base screen for payment verification that tracks whether it is active, shows a progress dialog
 * on request, and receives a PaymentVerificationNotifier from its host activity once its view
 * exists. The Companion's newInstance picks the loading or the waiting subclass from the view
 * model's priority and stores that model in the arguments under "payment_verification_bundle".
 * Each subclass decides in attachNotifier what to do with the notifier it is given.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.payament.listeners.PaymentVerificationNotifier;
import com.lormevan.consumer.payament.listeners.PaymentVerificationStatusListener;
import com.lormevan.consumer.payament.ui.PaymentVerificationLoadingFragment;
import com.lormevan.consumer.payament.ui.PaymentVerificationWaitingFragment;
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationViewLoadingVm;
import com.lormevan.consumer.payament.viewmodel.PaymentVerificationViewWaitingVm;

public abstract class PaymentVerificationFragment extends BaseScreenFragment implements PaymentVerificationStatusListener {

    public static final Companion Companion = new Companion(null);

    /**
     * Starts true, so shouldPopOnResume stays false until setActive(false) has been called.
     */
    public boolean active = true;

    public final boolean getActive() {
        return active;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /** A verification that ended while the page was in the background is taken off on return. */
    public boolean shouldPopOnResume() {
        return !active;
    }

    @Override
    public String getScreenTitle() {
        return "payment_verification_fragment";
    }

    public abstract void attachNotifier(PaymentVerificationNotifier notifier);

    /** Shows or hides the fragment's progress dialog. */
    public void showLoader(boolean show) {
        if (show) {
            showProgress(null);
        } else {
            dismissProgress();
        }
    }

    public void setLoading(boolean loading) {
        // Delegates straight to showLoader and keeps no state of its own.
        showLoader(loading);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Fails fast if the view is null, before any super call runs.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Reads the host activity after super.onViewCreated. If the activity does not implement
        // PaymentNotifierHost or returns a null notifier, attachNotifier is never called and
        // nothing else happens.
        BaseActivity baseActivity = this.baseActivity;
        PaymentNotifierHost paymentNotifierHost = null;
        if (baseActivity instanceof PaymentNotifierHost){
            paymentNotifierHost = (PaymentNotifierHost) baseActivity;
        }
        if (paymentNotifierHost != null) {
            PaymentVerificationNotifier notifier = paymentNotifierHost.getPaymentVerificationNotifier();
            if (notifier != null) {
                attachNotifier(notifier);
            }
        }
    }

    public static final class Companion {

        public Companion() {
        }

        /**
         * Synthetic constructor whose marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker p0) {
            this();
        }

        /**
         * Each branch casts vm to the matching view-model class, so a mismatch throws
         * ClassCastException. For example, a priority of 100002 needs a
         * PaymentVerificationViewLoadingVm, while a null priority needs a
         * PaymentVerificationViewWaitingVm.
         */
        public final PaymentVerificationFragment newInstance(PriorityProvider vm) {
            Intrinsics.checkNotNullParameter(vm, "vm");
            PaymentVerificationFragment paymentVerificationFragment = null;
            Bundle bundle = new Bundle();
            Integer priority = vm.getPriority();
            // 100002 selects the loading screen, anything else the waiting screen
            if (priority == null || priority.intValue() != 100002) {
                paymentVerificationFragment = new PaymentVerificationWaitingFragment();
                bundle.putParcelable("payment_verification_bundle", (PaymentVerificationViewWaitingVm) vm);
            } else {
                paymentVerificationFragment = new PaymentVerificationLoadingFragment();
                bundle.putParcelable("payment_verification_bundle", (PaymentVerificationViewLoadingVm) vm);
            }
            paymentVerificationFragment.setArguments(bundle);
            return paymentVerificationFragment;
        }
    }
}
