/*
 * A view holder for a ReferralInfoViewFactory widget that only null-checks it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetAdapter6 extends BaseViewHolder2 {

   public WidgetAdapter6(ReferralInfoViewFactory widget) {
      super(widget);
      Intrinsics.checkNotNullParameter(widget, "widget");
   }
}
