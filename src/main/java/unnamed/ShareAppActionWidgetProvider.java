/*
 * Widget provider that builds a share-app view for the widget type share_app_action_v2 and
 * attaches the given callback to the base class's view.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.referral.nudge.domain.model.ShareAppActionConfig;
import com.lormevan.consumer.referral.phonebook.ui.views.ShareAppActionWidgetView;

public final class ShareAppActionWidgetProvider extends BaseWidget<ShareAppActionWidgetView, ShareAppActionConfig> {
    public ShareAppActionWidgetProvider(Context context, EventBus3 callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.view.setCallback(callback);
    }

    @Override
    public String getWidgetType() {
        return "share_app_action_v2";
    }

    @Override
    public ShareAppActionWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Only the context is supplied; the null attribute set and zero style leave the view's
        // attributes and style at their defaults.
        return new ShareAppActionWidgetView(context, null, 0, 6, null);
    }
}
