/*
 * Subclasses NavController only to make four setters final: lifecycle owner, back-press
 * dispatcher, view-model store and back-press enabling. Each override forwards its argument
 * straight to the superclass, so the behaviour is unchanged and these setters can no longer be
 * overridden further down.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

import android.content.Context;

import androidx.activity.OnBackPressedDispatcher;
import androidx.navigation.NavController;

public class AppNavController extends NavController {
    public AppNavController(Context context) {
        super(context);
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
    }

    @Override
    public final void setOnBackPressedDispatcher(OnBackPressedDispatcher onBackPressedDispatcher) {
        super.setOnBackPressedDispatcher(onBackPressedDispatcher);
    }

    @Override
    public final void setViewModelStore(ViewModelStore viewModelStore) {
        super.setViewModelStore(viewModelStore);
    }

    @Override
    public final void enableOnBackPressed(boolean z) {
        super.enableOnBackPressed(z);
    }
}
