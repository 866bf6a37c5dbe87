/*
 * Widget of type "rewards_filter" whose view reports filter selections, which are forwarded to an
 * optional listener read afresh on each event.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.model.RewardsFilter;
import com.lormevan.consumer.referral.milestone.widgets.model.RewardsFilterConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.RewardsFilterWidgetView;

public final class RewardsFilterWidget extends BaseWidget<RewardsFilterWidgetView, RewardsFilterConfig> {

    public interface FilterSelectionListener {
        void onFilterSelected(RewardsFilter filter, boolean isSelected);
    }

    public FilterSelectionListener listener;

    public RewardsFilterWidget(Context context) {
        super(context);
        Checks.checkNotNullParameter(context, "context");
    }

    @Override
    public RewardsFilterWidgetView createView(Context context) {
        Checks.checkNotNullParameter(context, "context");
        // The view is created with no attribute set and a default style of 0.
        return new RewardsFilterWidgetView(context, null, 0);
    }

    @Override
    public void bindListeners() {
        // The superclass bindings are set up before the filter callback is attached.
        super.bindListeners();
        // The listener is read when each selection arrives, so setListener works before or after
        // binding, and a null listener drops the event.
        getView().setOnFilterSelectionListener((rewardsFilter, z) -> {
            RewardsFilterWidget.FilterSelectionListener listener = RewardsFilterWidget.this.getListener();
            if (listener != null) {
                listener.onFilterSelected(rewardsFilter, z);
            }
        });
    }

    public final RewardsFilterWidget.FilterSelectionListener getListener() {
        return this.listener;
    }

    @Override
    public String getWidgetType() {
        return "rewards_filter";
    }

    public final void setListener(RewardsFilterWidget.FilterSelectionListener filterSelectionListener) {
        this.listener = filterSelectionListener;
    }
}
