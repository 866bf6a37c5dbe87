/*
 * Holds a widget in a view holder and gives its view 16dp of left and right padding, with top and
 * bottom set to zero.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalPaddedWidget extends BaseViewHolder2 {

    public HorizontalPaddedWidget(BaseWidget<?, ?> oyoWidget) {
        super(oyoWidget);
        Intrinsics.checkNotNullParameter(oyoWidget, "oyoWidget");
        int padding = AppUtils2.dpToPx(16.0F);
        oyoWidget.getView().setPadding(padding, 0, padding, 0);
    }

}
