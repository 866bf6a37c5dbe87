package unnamed;

import android.view.View;

import com.lormevan.consumer.payament.v2.models.PayLaterContainerWidgetConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.payament.v2.view.PayLaterOptionContainerView;

/**
 * The payment page's pay later widget (1010): its options, whose choice goes to the page's card
 * options through the page's dispatcher (event 4).
 */
public final class PayLaterWidgetViewHolder extends PaymentPageViewHolder {

    public final PayLaterOptionContainerView containerView;
    /** The config the rows were made for; the container adds rows on each bind, so it is bound once. */
    public PaymentPageItemConfig boundConfig;

    public PayLaterWidgetViewHolder(PayLaterOptionContainerView containerView, PaymentLiveDataDispatcher dispatcher,
                                    AnalyticsHost analyticsHost) {
        super(containerView);
        this.containerView = containerView;
        containerView.bindListener(dispatcher, analyticsHost);
    }

    @Override
    public void bindItem(PaymentPageItemConfig itemConfig) {
        if (itemConfig.equals(boundConfig)) {
            return;
        }
        boundConfig = itemConfig;
        containerView.bindContainerConfig((PayLaterContainerWidgetConfig) itemConfig);
    }

    @Override
    public void bindItemWithPayloads(PaymentPageItemConfig itemConfig, Object payloads) {
        bindItem(itemConfig);
    }
}
