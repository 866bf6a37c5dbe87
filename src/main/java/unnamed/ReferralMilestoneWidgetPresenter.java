/*
 * Widget presenter that creates a ReferralMilestoneWidgetView, sets it to the given width and
 * forwards its milestone and description taps to a SearchPresenter, skipping them when that
 * handler is null.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMilestoneWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralMilestoneWidgetView;

public class ReferralMilestoneWidgetPresenter extends BaseWidget<ReferralMilestoneWidgetView, ReferralMilestoneWidgetConfig> {

    public SearchPresenter actionHandler;

    public ReferralMilestoneWidgetPresenter(Context context, int width, SearchPresenter actionHandler) {
        super(context);
        this.actionHandler = actionHandler;
        getView().setWidth(width);
        // The lambda captures the constructor argument, so reassigning actionHandler later changes
        // description taps but not milestone taps.
        getView().setMilestoneClickedListener(id -> notifyMilestoneClicked(actionHandler, id));
        // widgetListener is already set here, because field initialisers run after super(context)
        // and before the rest of the constructor.
        getView().setDescriptionClickListener(widgetListener);
    }

    public static void notifyMilestoneClicked(SearchPresenter handler, String id) {
        if (handler == null) return;

        handler.onMilestoneClicked(id);
    }

    @Override
    public void bind(ReferralMilestoneWidgetConfig config) {
        super.bind(config);
    }

    @Override
    public ReferralMilestoneWidgetView createView(Context context) {
        return new ReferralMilestoneWidgetView(context);
    }

    @Override
    public String getWidgetType() {
        return "milestone_widget";
    }

    /**
     * Reads the actionHandler field at tap time, so a later change to it applies to these taps.
     */
    public ReferralMilestoneWidgetView.DescriptionClickListener widgetListener = new ReferralMilestoneWidgetView.DescriptionClickListener() {
        @Override
        public void onDescriptionTap(String text, String desc, String url) {
            if (actionHandler == null) return;
            actionHandler.onDescriptionClicked(text, desc, url);
        }

        @Override
        public void onDescriptionLinkTap(String title, String url) {
            if (actionHandler == null) return;
            actionHandler.onDescriptionLinkClicked(title, url);
        }
    };
}
