/*
 * Sends "Verify CTA Clicked" events in the "Profile Page" category through
 * EcommerceAnalytics.sendEvent. All three methods send the same category and action with the given
 * non-null label.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileTracker extends EcommerceAnalytics {

  public final void trackVerifyCtaClicked(String label) {
    Intrinsics.checkNotNullParameter(label, "label");
    sendEvent("Profile Page", "Verify CTA Clicked", label);
  }

  public final void trackVerifyCtaClickedAlt(String label) {
    Intrinsics.checkNotNullParameter(label, "label");
    sendEvent("Profile Page", "Verify CTA Clicked", label);
  }

  public final void trackVerifyCtaClickedAltTwo(String label) {
    Intrinsics.checkNotNullParameter(label, "label");
    sendEvent("Profile Page", "Verify CTA Clicked", label);
  }
}
