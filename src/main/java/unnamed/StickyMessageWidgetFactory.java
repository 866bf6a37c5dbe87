/*
 * Supplies the view and type key for a sticky message widget. createView builds a new sticky
 * message view on each call, and getWidgetType returns the key that identifies this widget kind.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.StickyMessageConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.StickyMessageView;

public final class StickyMessageWidgetFactory extends BaseWidget<StickyMessageView, StickyMessageConfig> {
    public StickyMessageWidgetFactory(Context context) {
        super(context);
        Checks.checkParameterNotNull(context, "context");
    }

    @Override // unnamed.BaseWidget
    public StickyMessageView createView(Context context) {
        Checks.checkParameterNotNull(context, "context");
        return new StickyMessageView(context, null, 0, 6, null);
    }

    @Override // unnamed.BaseWidget
    public String getWidgetType() {
        return "sticky_message";
    }
}
