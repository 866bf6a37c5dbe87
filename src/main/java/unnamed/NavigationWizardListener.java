package unnamed;

import com.lormevan.consumer.home.v2.model.configs.NavigationWizardConfig;

/**
 * Receives the navigation wizard's config load and close events.
 */
public interface NavigationWizardListener {
    /**
     * Invoked when config is loaded
     *
     * @param config the Navigation Wizard Config
     */
    void onConfigLoaded(NavigationWizardConfig config);

    /**
     * Invoked when the wizard is closed.
     */
    void onWizardClosed();
}
