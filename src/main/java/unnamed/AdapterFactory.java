/*
 * Builds the payment options adapter and gives it the three listeners captured at construction. An
 * instance is passed to LazyKt.lazy, so invoke runs once, on the first getAdapter call of the view
 * holder, and that adapter is then reused.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class AdapterFactory extends Lambda<PaymentOptionsAdapter> implements Function0<PaymentOptionsAdapter> {

    public final OptionSelectionListener optionListener;

    public final PaymentLiveDataDispatcher liveDataDispatcher;

    public final AnalyticsHost analyticsHost;

    public AdapterFactory(OptionSelectionListener optionSelectionListener, PaymentLiveDataDispatcher paymentLiveDataDispatcher, AnalyticsHost analyticsHost) {
        // Arity 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.optionListener = optionSelectionListener;
        this.liveDataDispatcher = paymentLiveDataDispatcher;
        this.analyticsHost = analyticsHost;
    }

    @Override
    public final PaymentOptionsAdapter invoke() {
        PaymentOptionsAdapter paymentOptionsAdapter = new PaymentOptionsAdapter();
        OptionSelectionListener optionSelectionListener = this.optionListener;
        PaymentLiveDataDispatcher paymentLiveDataDispatcher = this.liveDataDispatcher;
        AnalyticsHost analyticsHost = this.analyticsHost;
        // No null checks: any listener the constructor received as null is handed to the adapter
        // as null.
        paymentOptionsAdapter.setOptionListener(optionSelectionListener);
        paymentOptionsAdapter.setActionListener(paymentLiveDataDispatcher);
        paymentOptionsAdapter.setCardListener(analyticsHost);
        return paymentOptionsAdapter;
    }
}
