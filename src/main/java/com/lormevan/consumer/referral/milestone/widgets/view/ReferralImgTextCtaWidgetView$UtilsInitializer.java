/*
 * Provides the no-argument factory that the image-text-CTA widget's lazy holder calls. The shared
 * INSTANCE returns a new ReferralMilestoneHelper on each invoke.
 */
package com.lormevan.consumer.referral.milestone.widgets.view;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import unnamed.ReferralMilestoneHelper;

// Creates the widget utilities on first lazy access.
public final class ReferralImgTextCtaWidgetView$UtilsInitializer extends Lambda<ReferralMilestoneHelper> implements Function0<ReferralMilestoneHelper> {
    public static final ReferralImgTextCtaWidgetView$UtilsInitializer INSTANCE = new ReferralImgTextCtaWidgetView$UtilsInitializer();

    public ReferralImgTextCtaWidgetView$UtilsInitializer() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public final ReferralMilestoneHelper invoke() {
        return new ReferralMilestoneHelper();
    }
}
