/*
 * Lazily provides one activity component per activity and keeps it in a view model in the
 * activity's view model store, not in this manager. The constructor builds a provider whose
 * factory creates the component from an entry point on the activity. generatedComponent fetches or
 * creates that view model once and caches its component. When the view model is cleared, it finds
 * the retained component through another entry point and runs its registered actions on the main
 * thread.
 */
package unnamed;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.HashSet;
import java.util.Set;

public final class ActivityComponentManager implements ComponentProvider<ActivityComponent> {
    public final ViewModelProvider viewModelProvider;
    /**
     * Volatile so that the double-checked lock in generatedComponent hands other threads a fully
     * built component.
     */
    public volatile ActivityComponent component;
    public final Object lock = new Object();

    public ActivityComponentManager(ComponentActivity activity) {
        viewModelProvider = createViewModelProvider(activity, activity);
    }

    public final ActivityComponent createComponent() {
        // The provider returns the model already in the store if there is one and calls the
        // factory only when none exists, so every caller gets the same component.
        ComponentViewModel model = viewModelProvider.get ( ComponentViewModel.class );
        return model.getComponent();
    }

    @Override
    public ActivityComponent generatedComponent() {
        if (component == null) {
            synchronized (lock) {
                if (component == null) {
                    component = createComponent();
                }
            }
        }

        return component;
    }


    public final ViewModelProvider createViewModelProvider(ViewModelStoreOwner owner, Context context) {
        return new ViewModelProvider(
                owner,
                new ViewModelProvider.Factory() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public <T extends ViewModel> T create(Class<T> aClass) {
                        // The component is built from the context captured when the provider was
                        // made, which the constructor sets to the activity itself.
                        ActivityComponent component = ActivityEntryPoints.get(context, ComponentEntryPoint.class).getComponentBuilder().build();
                        return (T) new ComponentViewModel(component);
                    }
                });
    }

    public static final class ComponentViewModel extends ViewModel {
        public final ActivityComponent component;

        public ComponentViewModel(ActivityComponent component) {
            this.component = component;
        }

        public ActivityComponent getComponent() {
            return component;
        }

        @Override
        public void onCleared() {
            super.onCleared();
            // The cast expects the retained component to be RetainedComponentImpl; any other
            // implementation throws ClassCastException here.
            RetainedComponentImpl retainedCallbacks =
                    (RetainedComponentImpl)
                            ComponentEntryPoints.get(component, RetainedComponentEntryPoint.class)
                                    .getRetainedComponent();

            retainedCallbacks.notifyCleared();
        }

    }


    public static final class RetainedComponentImpl implements Callbacks {
        public final Set<Callbacks.Action> callbacks = new HashSet<>();
        public boolean cleared = false;

        public void notifyCleared() {
            ThreadUtils.assertMainThread();
            // The flag is set before the actions run, so any action that reads it already sees
            // true.
            cleared = true;
            for (Callbacks.Action callback : callbacks) {
                callback.execute();
            }
        }
    }


    public interface ComponentEntryPoint {
        ComponentBuilder getComponentBuilder();
    }


    public interface RetainedComponentEntryPoint {
        Callbacks getRetainedComponent();
    }

}
