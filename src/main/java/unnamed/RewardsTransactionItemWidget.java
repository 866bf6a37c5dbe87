/*
 * A widget that creates a RewardsTransactionItemWidgetView for the "rewards_transaction" type and
 * forwards its clicks to a TransactionListener. bindListeners gives the view an adapter that maps
 * copy clicks to onCodeClicked, CTA clicks to onDetailsClicked and item clicks to onActionClicked.
 * The listener is read at click time, so setListener can be called before or after bindListeners.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.widgets.model.RewardsTransactionItemConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.RewardsTransactionItemWidgetView;

public class RewardsTransactionItemWidget extends BaseWidget<RewardsTransactionItemWidgetView, RewardsTransactionItemConfig> {

    /**
     * May be null; clicks are then dropped silently.
     */
    public RewardsTransactionItemWidget.TransactionListener listener;

    public RewardsTransactionItemWidget(Context context) {
        super(context);
    }

    @Override
    public RewardsTransactionItemWidgetView createView(Context context) {
        return new RewardsTransactionItemWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "rewards_transaction";
    }

    public void setListener(RewardsTransactionItemWidget.TransactionListener listener) {
        this.listener = listener;
    }

    @Override
    public void bindListeners() {
        RewardsTransactionItemWidgetView view = getView();
        // Without a view there is nothing to attach, so the call returns without binding.
        if (view == null) {
            return;
        }
        view.setViewClickListener(new RewardsTransactionItemWidgetView.RewardsTransactionItemListener() {
            @Override
            public void onCopyClicked(String code) {
                if (listener == null) return;
                listener.onCodeClicked(code);
            }

            @Override
            public void onCtaClicked(RewardsTransactionItemConfig rewardsTransactionItemConfig) {
                if (listener == null) return;
                listener.onDetailsClicked(rewardsTransactionItemConfig);
            }

            @Override
            public void onItemClicked(RewardsTransactionItemConfig rewardsTransactionItemConfig) {
                if (listener == null) return;
                listener.onActionClicked(rewardsTransactionItemConfig);
            }
        });
    }

    /**
     * Receives the forwarded clicks; the CTA maps to onDetailsClicked and the whole item to
     * onActionClicked.
     */
    public interface TransactionListener {
        void onCodeClicked(String couponCode);

        void onDetailsClicked(RewardsTransactionItemConfig config);

        void onActionClicked(RewardsTransactionItemConfig config);
    }

}
