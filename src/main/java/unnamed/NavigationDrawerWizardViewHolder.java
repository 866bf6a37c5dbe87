/*
 * Drawer row holder whose view is the wizard view itself; bind forwards only configs of type
 * menu_section_wizard.
 */
package unnamed;

import android.view.View;

import com.lormevan.consumer.home.v2.model.configs.NavigationDrawerItemConfig;
import com.lormevan.consumer.home.v2.view.NavigationDrawerWizardView;

public class NavigationDrawerWizardViewHolder extends NavigationDrawerItemViewHolder {
    public NavigationDrawerWizardView wizardView;

    public NavigationDrawerWizardViewHolder(View view) {
        super(view);
        // The cast throws ClassCastException unless the row view is a NavigationDrawerWizardView.
        this.wizardView = (NavigationDrawerWizardView) view;
    }

    @Override
    public void bind(NavigationDrawerItemConfig navigationDrawerItemConfig) {
        // Other types are ignored, leaving the view as it was.
        if ("menu_section_wizard".equals(navigationDrawerItemConfig.getType())) {
            this.wizardView.bindDrawerItem(navigationDrawerItemConfig);
        }
    }
}
