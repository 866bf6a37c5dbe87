/*
 * A widget of type "ref_code" that pairs a ReferralRefCodeConfig with a ReferralInfoWidgetView,
 * which it supplies through createView.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.widgets.model.ReferralRefCodeConfig;
import com.lormevan.consumer.referral.phonebook.ui.views.ReferralInfoWidgetView;

public final class ReferralInfoViewFactory extends BaseWidget<ReferralInfoWidgetView, ReferralRefCodeConfig> {
    public ReferralInfoViewFactory(Context context) {
        super(context);
    }

    @Override
    public ReferralInfoWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new ReferralInfoWidgetView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        // This key identifies the widget type that the factory handles.
        return "ref_code";
    }
}
