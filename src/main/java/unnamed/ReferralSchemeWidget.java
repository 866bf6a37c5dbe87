/*
 * Widget for referral scheme configs that builds a ReferralSchemeWidgetView for the given context
 * and reports "scheme_data" as its type string.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.widgets.model.ReferralSchemeWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralSchemeWidgetView;

public class ReferralSchemeWidget extends BaseWidget<ReferralSchemeWidgetView, ReferralSchemeWidgetConfig> {
  public ReferralSchemeWidget(Context context) {
    super(context);
  }

  @Override
  public ReferralSchemeWidgetView createView(Context context) {
    return new ReferralSchemeWidgetView(context);
  }

  @Override
  public String getWidgetType() {
    return "scheme_data";
  }
}
