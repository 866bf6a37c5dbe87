package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.LauncherActivity;

/**
 * Base activity that builds its component holder lazily and injects itself once a context is
 * available.
 */
public abstract class BaseInjectedActivity extends BaseActivity implements ComponentProvider {

    public volatile ActivityComponentHolder component;
    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * The listener is registered in the constructor so injection runs before any later context
     * callbacks.
     */
    public BaseInjectedActivity() {
        registerInjector();
    }

    public final void registerInjector() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentHolder getComponentManager() {
        // Double-checked locking on a volatile field ensures only one holder is ever created.
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }
        return component;
    }

    public ActivityComponentHolder createComponent() {
        return new ActivityComponentHolder(this);
    }

    /**
     * The flag makes injection run once even if the context becomes available again.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((ActivityComponentBase) generatedComponent())
                    .injectLauncherActivity((LauncherActivity) this);
        }
    }

    /**
     * Wraps the default factory so ViewModels can be built through the injection setup.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
