/*
 * View holder around an EmptyListingHolder; the null check runs only after super has received the
 * widget.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetDelegate extends BaseViewHolder2 {
    public WidgetDelegate(EmptyListingHolder widget) {
        super(widget);
        Intrinsics.checkNotNullParameter(widget, "widget");
    }
}
