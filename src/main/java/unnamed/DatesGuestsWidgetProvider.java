/*
 * Widget provider for the dates-and-guests widget. Each createView call builds a new view with no
 * attribute set and style 0, and getWidgetType returns the fixed key "date_guest".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.hotel_v2.model.DatesGuestsConfig;
import com.lormevan.consumer.hotel_v2.widgets.view.DatesGuestsWidgetView;

public final class DatesGuestsWidgetProvider extends BaseWidget<DatesGuestsWidgetView, DatesGuestsConfig> {
    public DatesGuestsWidgetProvider(Context context) {
        super(context);
        // The null check runs after super(context), so the superclass receives the context first.
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public DatesGuestsWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new DatesGuestsWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "date_guest";
    }
}
