/*
 * Widget wrapper that builds a PhoneBookReferralMilestoneWidgetView, gives it the event bus as its
 * callback and a set width, and reports the type "milestone_widget".
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMilestoneWidgetConfig;
import com.lormevan.consumer.referral.phonebook.ui.views.PhoneBookReferralMilestoneWidgetView;

public final class PhoneBookMilestoneWidgetHolder extends BaseWidget<PhoneBookReferralMilestoneWidgetView, ReferralMilestoneWidgetConfig> {
    public PhoneBookMilestoneWidgetHolder(Context context, int width, final EventBus3 eventBus) {
        super(context);
        this.view.setCallback(eventBus);
        getView().setWidth(width);
    }

    @Override
    public PhoneBookReferralMilestoneWidgetView createView(Context context) {
        return new PhoneBookReferralMilestoneWidgetView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        return "milestone_widget";
    }
}
