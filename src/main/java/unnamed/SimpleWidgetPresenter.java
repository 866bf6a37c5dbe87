/*
 * Thin subclass that passes a widget to BaseViewHolder2 and adds no behaviour of its own.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class SimpleWidgetPresenter extends BaseViewHolder2 {
    public SimpleWidgetPresenter(BaseWidget widget) {
        super(widget);
        Intrinsics.checkNotNullParameter(widget, "widget");
    }
}
