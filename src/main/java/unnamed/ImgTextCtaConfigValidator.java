/*
 * Accepts widget configs of type img_text_cta whose data is present.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralImgTextCtaConfig;

public final class ImgTextCtaConfigValidator implements WidgetMatcher {
	@Override
	public boolean matches(OyoWidgetConfig oyoWidgetConfig) {
		// A null type fails areEqual; a config that reports this type must be a
		// ReferralImgTextCtaConfig, or the cast throws.
		return oyoWidgetConfig != null && Intrinsics.areEqual("img_text_cta", oyoWidgetConfig.getType()) && ((ReferralImgTextCtaConfig) oyoWidgetConfig).getData() != null;
	}
}
