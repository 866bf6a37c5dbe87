/*
 * Analytics event whose screen name is app_exit_search_city and whose page type is 2.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppExitSearchCityEvent extends BaseAnalyticsEvent {

    public AppExitSearchCityEvent(AnalyticsParams payloadBuilder) {
        super(payloadBuilder);
        // The null check runs after super, so the parent constructor receives the params first.
        Intrinsics.checkNotNullParameter(payloadBuilder, "payloadBuilder");
    }

    @Override
    public String getScreenName() {
        return "app_exit_search_city";
    }

    @Override
    public int getPageType() {
        return 2;
    }
}
