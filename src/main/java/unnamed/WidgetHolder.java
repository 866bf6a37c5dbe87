package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WidgetHolder extends BaseViewHolder2 {

    public WidgetHolder(ButtonWidgetFactory widget) {
        super(widget);
        // The widget reaches the superclass before Intrinsics.f is called on it.
        Intrinsics.checkNotNullParameter(widget, "widget");
    }
}
