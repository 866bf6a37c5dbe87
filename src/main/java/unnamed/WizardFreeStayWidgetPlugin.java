/*
 * Plugs the free-stay wizard view into the generic widget base: it builds a
 * WizardFreeStayWidgetView for a context and reports "wizard_free_stay" as its widget type.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.widgets.model.WizardFreeStayWidgetConfig;
import com.lormevan.consumer.widgets.wizardfreestay.WizardFreeStayWidgetView;

public final class WizardFreeStayWidgetPlugin
        extends BaseWidget<WizardFreeStayWidgetView, WizardFreeStayWidgetConfig> {
    public WizardFreeStayWidgetPlugin(Context context) {
        super(context);
    }

    @Override
    public WizardFreeStayWidgetView createView(Context context) {
        // Default attribute set and style.
        return new WizardFreeStayWidgetView(context, null, 0, 6, null);
    }

    @Override
    public String getWidgetType() {
        return "wizard_free_stay";
    }
}
