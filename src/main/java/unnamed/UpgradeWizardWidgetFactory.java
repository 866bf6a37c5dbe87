/*
 * Widget factory for the upgrade wizard widget: it registers under the type key
 * upgrade_wizard_widget and creates its view from a context with no attribute set.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetConfig;
import com.lormevan.consumer.widgets.upgradewizardwidget.UpgradeWizardWidgetView;

public final class UpgradeWizardWidgetFactory extends BaseWidget<UpgradeWizardWidgetView, UpgradeWizardWidgetConfig> {

    public UpgradeWizardWidgetFactory(Context context) {
        super(context);
    }

    @Override
    public String getWidgetType() {
        return "upgrade_wizard_widget";
    }

    @Override
    public UpgradeWizardWidgetView createView(Context context) {
        return new UpgradeWizardWidgetView(context, null, 0, 6, null);
    }
}
