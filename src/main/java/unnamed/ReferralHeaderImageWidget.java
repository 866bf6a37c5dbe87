/*
 * Widget that pairs ReferralHeaderImageWidgetView with ReferralHeaderImageConfig. It builds a
 * fresh view for a given context and reports the type key "header_image", which identifies this
 * widget among others.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderImageConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralHeaderImageWidgetView;

public class ReferralHeaderImageWidget extends BaseWidget
    <ReferralHeaderImageWidgetView, ReferralHeaderImageConfig> {

  public ReferralHeaderImageWidget(ReferralHeaderImageWidgetView view) {
    super(view);
  }

  @Override
  public ReferralHeaderImageWidgetView createView(Context context) {
    return new ReferralHeaderImageWidgetView(context);
  }

  @Override
  public String getWidgetType() {
    // The string key under which this widget type is reported.
    return "header_image";
  }
}
