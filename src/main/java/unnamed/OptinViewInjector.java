package unnamed;

import com.lormevan.consumer.ui.view.OptinView;

/**
 * Gives an opt-in view what it needs to report its toggles.
 */
public interface OptinViewInjector {

    void inject(OptinView optinView);
}
