/*
 * View holder that gives its widget's view full width, wrap-content height and 16dp left and right
 * margins.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.ViewGroup;

public final class WidgetMarginLayout extends BaseViewHolder2 {
  /**
   * The parameter check runs after super because the super call must come first. The layout params
   * replace any the view already had.
   */
  public WidgetMarginLayout(BaseWidget<?, ?> baseWidget) {
    super(baseWidget);
    Intrinsics.checkNotNullParameter(baseWidget, "oyoWidget");
    int dpToPx = AppUtils.dpToPx(16.0f);
    ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -2);
    marginLayoutParams.setMargins(dpToPx, 0, dpToPx, 0);
    baseWidget.getView().setLayoutParams(marginLayoutParams);
  }
}
