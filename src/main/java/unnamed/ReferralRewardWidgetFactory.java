/*
 * Widget that pairs ReferralRewardWidgetView with ReferralRewardConfig and reports
 * "referral_rewards" as its type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.home.v2.model.configs.ReferralRewardConfig;
import com.lormevan.consumer.home.v2.view.ReferralRewardWidgetView;

public final class ReferralRewardWidgetFactory extends BaseWidget<ReferralRewardWidgetView, ReferralRewardConfig> {
    @Override
    public String getWidgetType() {
        return "referral_rewards";
    }

    public ReferralRewardWidgetFactory(Context context) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public ReferralRewardWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Passes null attributes and a zero default style, so the view starts from its own
        // defaults.
        return new ReferralRewardWidgetView(context, null, 0);
    }
}
