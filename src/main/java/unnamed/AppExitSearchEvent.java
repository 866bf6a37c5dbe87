/*
 * Analytics event whose screen name is fixed to app_exit_search_listing and page type to 1; the
 * payload builder goes to the base.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppExitSearchEvent extends BaseAnalyticsEvent {
  public AppExitSearchEvent(AnalyticsParams payloadBuilder) {
    super(payloadBuilder);
    Intrinsics.checkNotNullParameter(payloadBuilder, "payloadBuilder");
  }

  @Override 
  public String getScreenName() {
    return "app_exit_search_listing";
  }

  @Override 
  public int getPageType() {
    return 1;
  }
}
