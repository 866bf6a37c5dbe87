/*
 * Widget holder that creates a RoundedProfileWidgetView as its content and reports "reffal_winner"
 * as its type key.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

import com.lormevan.consumer.softcheckin.widgets.model.RoundedProfileWidgetConfig;
import com.lormevan.consumer.softcheckin.widgets.roundedprofile.RoundedProfileWidgetView;

public final class RoundedProfileWidgetHolder extends BaseWidget<RoundedProfileWidgetView, RoundedProfileWidgetConfig> {
    public RoundedProfileWidgetHolder(Context context) {
        super(context);
    }

    @Override
    public RoundedProfileWidgetView createView(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Null attributes and style 0 build the view as if created in code, with no XML
        // attributes.
        return new RoundedProfileWidgetView(context, null, 0);
    }

    @Override
    public String getWidgetType() {
        return "reffal_winner";
    }
}
