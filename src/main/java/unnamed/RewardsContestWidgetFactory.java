package unnamed;

import android.content.Context;

import com.lormevan.consumer.rewards.offers.widget.model.RewardsContestWidgetConfig;
import com.lormevan.consumer.rewards.offers.widget.view.RewardsContestWidgetView;

/**
 * Widget for the rewards contest card (type 184), whose clicks go to the page's action listener.
 */
public final class RewardsContestWidgetFactory extends BaseWidget<RewardsContestWidgetView, RewardsContestWidgetConfig> {

    public RewardsContestWidgetFactory(Context context, WidgetListAdapter.WidgetActionListener listener) {
        super(context);
        view.setListener(listener);
    }

    @Override
    public RewardsContestWidgetView createView(Context context) {
        return new RewardsContestWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "contest_banner";
    }
}
