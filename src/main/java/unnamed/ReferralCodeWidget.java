/*
 * Wraps a ReferralCodeWidgetView as a widget of type ref_code. createView builds the view with
 * default attributes. The constructor rejects a null EventBus3 callback and gives it to that view,
 * so the view's events reach the caller.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.widgets.model.ReferralRefCodeConfig;
import com.lormevan.consumer.referral.phonebook.ui.views.ReferralCodeWidgetView;

public final class ReferralCodeWidget extends BaseWidget<ReferralCodeWidgetView, ReferralRefCodeConfig> {
    public ReferralCodeWidget(Context context, EventBus3 callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.view.setCallback(callback);
    }

    @Override
    public ReferralCodeWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ReferralCodeWidgetView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        return "ref_code";
    }
}
