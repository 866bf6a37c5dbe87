package unnamed;

import androidx.activity.OnBackPressedDispatcher;

/**
 * A lifecycle host that also exposes a dispatcher for back presses.
 */
public interface BackPressHost extends LifecycleHost {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
