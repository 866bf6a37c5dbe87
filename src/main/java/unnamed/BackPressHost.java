/*
 * A LifecycleOwner that also exposes an OnBackPressedDispatcher for back handling.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import androidx.activity.OnBackPressedDispatcher;

public interface BackPressHost extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
