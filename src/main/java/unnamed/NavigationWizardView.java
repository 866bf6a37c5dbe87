package unnamed;

import com.lormevan.consumer.home.v2.model.configs.NavigationWizardConfig;

/**
 * Wizard card of the navigation drawer, driven by WizardDrawerPresenter.
 */
public interface NavigationWizardView {
    void bindWizardConfig(NavigationWizardConfig config);

    void hide();
}
