/*
 * Registers a widget under the type string tab_widget whose view is a WizardPlansWidgetView for a
 * TabWidgetConfig. BaseWidget takes the context, and this class only supplies the view and the
 * type string.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.widgets.wizardPlans.TabWidgetConfig;
import com.lormevan.consumer.widgets.wizardPlans.WizardPlansWidgetView;

public final class TabWidgetFactory extends BaseWidget<WizardPlansWidgetView, TabWidgetConfig> {

    public TabWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public WizardPlansWidgetView createView(Context context) {
        return new WizardPlansWidgetView(context, null,0,6,null);
    }

    @Override
    public String getWidgetType() {
        return "tab_widget";
    }
}
