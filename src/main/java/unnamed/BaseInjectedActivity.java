/*
 * Base activity that creates its injection component lazily and injects itself before the
 * superclass onCreate runs. getComponentManager builds the component holder once, under
 * double-checked locking, and generatedComponent hands off to it. inject runs at most once per
 * instance and requires the instance to be a LauncherActivity. View models use a factory wrapped
 * around the default one.
 */
package unnamed;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.activity.LauncherActivity;

public abstract class BaseInjectedActivity extends BaseActivity implements ComponentProvider {

    /**
     * Volatile so the double-checked lock in getComponentManager gives other threads a fully built
     * holder.
     */
    public volatile ActivityComponentHolder component;
    public final Object lock = new Object();

    /**
     * Guards inject against a second call on the same instance.
     */
    public boolean injected = false;

    /**
     * Injection runs before the activity's own onCreate work, where the context is first available.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        inject();
        super.onCreate(savedInstanceState);
    }

    public final ActivityComponentHolder getComponentManager() {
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

    public void inject() {
        if (!injected) {
            // The flag is set before injection, so a call made again during injection does
            // nothing. The cast means any subclass that is not a LauncherActivity throws
            // ClassCastException here.
            injected = true;
            ((ActivityComponentBase) generatedComponent())
                    .injectLauncherActivity((LauncherActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, which is passed as the fallback for creating view models.
        return ViewModelFactoryProvider.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }
}
