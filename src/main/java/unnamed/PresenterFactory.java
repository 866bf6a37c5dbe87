/*
 * Provides a zero-argument function that builds a new PaymentSavedCardPresenter from the stored
 * callbacks and analytics each time it is invoked. The view holder wraps it in a lazy, so the
 * presenter is created on first use.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import com.lormevan.consumer.payament.v2.viewmodel.PaymentSavedCardPresenter;

public final class PresenterFactory extends kotlin.jvm.internal.Lambda<PaymentSavedCardPresenter> implements Function0<PaymentSavedCardPresenter> {
    public final OptionSelectionListener callbacks;

    public final AnalyticsHost analytics;

    @Override
    public final PaymentSavedCardPresenter invoke() {
        return new PaymentSavedCardPresenter(this.callbacks, this.analytics);
    }

    public PresenterFactory(OptionSelectionListener callbacks, AnalyticsHost analytics) {
        // The 0 passed to Lambda is the function's arity.
        super(0);
        this.callbacks = callbacks;
        this.analytics = analytics;
    }
}
