package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.widgets.model.ReferralFullImageConfig;
import com.lormevan.consumer.referral.phonebook.ui.views.PhonebookReferralFullImageWidgetView;

/**
 * The phonebook referral nudge's full image (type 159): a PhonebookReferralFullImageWidgetView
 * that reports its taps on the nudge's event bus.
 */
public final class PhonebookReferralFullImageWidget extends BaseWidget<PhonebookReferralFullImageWidgetView, ReferralFullImageConfig> {

    public PhonebookReferralFullImageWidget(Context context, EventBus3 callback) {
        super(context);
        // The view is made by the base constructor; the bus is attached right after.
        view.setCallback(callback);
    }

    @Override
    public PhonebookReferralFullImageWidgetView createView(Context context) {
        return new PhonebookReferralFullImageWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "ref_full_image";
    }
}
