/*
 * Analytics event that reports the screen name "app_exit_search_deal" with page type 3. It passes
 * its parameters straight to the base event and then checks them for null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class AppExitSearchDealEvent extends BaseAnalyticsEvent {
    public AppExitSearchDealEvent(@NotNull AnalyticsParams analyticsParams) {
        super(analyticsParams);
        Intrinsics.checkNotNullParameter(analyticsParams, "payloadBuilder");
    }

    @Override
    public int getPageType() {
        return 3;
    }

    @NotNull
    @Override
    public String getScreenName() {
        return "app_exit_search_deal";
    }
}
