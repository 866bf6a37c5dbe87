/*
 * View holder that only passes its WidgetHost to BaseViewHolder2.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetBottomSheetHolder extends BaseViewHolder2 {

  public WidgetBottomSheetHolder(WidgetHost host) {
    super(host);
    // Throws with the name "widget" if host is null.
    Intrinsics.checkNotNullParameter(host, "widget");
  }
}
