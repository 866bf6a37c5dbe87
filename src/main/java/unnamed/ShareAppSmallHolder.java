package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.referral.phonebook.domain.configs.ShareAppSmallConfig;
import com.lormevan.consumer.referral.phonebook.ui.views.ShareAppSmallWidgetView;

/**
 * Widget holder for the small share-app view. Its type string identifies it among the widget
 * types.
 */
public final class ShareAppSmallHolder extends BaseWidget<ShareAppSmallWidgetView, ShareAppSmallConfig> {
    public ShareAppSmallHolder(Context context, EventBus3 callback) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        // The view field comes from the base class and is assumed to be created by
        // super(context). The callback is attached right after construction.
        view.setCallback(callback);
    }

    @Override
    public ShareAppSmallWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // 0 and 6 are passed as they stand to the view's constructor.
        return new ShareAppSmallWidgetView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        return "share_app_action_small";
    }
}
