/*
 * Widget factory for the type "MEGA_CONTEST" that creates a MegaContestWidgetView from the given
 * context.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.softcheckin.widgets.megacontest.MegaContestWidgetView;
import com.lormevan.consumer.softcheckin.widgets.model.MegaContestWidgetConfig;

public final class MegaContestWidgetFactory extends BaseWidget<MegaContestWidgetView, MegaContestWidgetConfig> {
    public MegaContestWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public MegaContestWidgetView createView(Context context) {
        // The view is built with the fixed extra arguments null, 0, 6 and null.
        return new MegaContestWidgetView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        return "MEGA_CONTEST";
    }
}
