/*
 * Builds the ViewModelProvider.Factory for an activity. The activity's generated component
 * supplies a ViewModelFactoryHolder. The holder reads the launching intent's extras as default
 * arguments and wraps either the given delegate factory or a new SavedStateViewModelFactory in a
 * HiltViewModelFactory, together with its default keys and its Builder.
 */
package unnamed;

import android.app.Application;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Set;

public final class ViewModelFactoryProvider {

  public static androidx.lifecycle.ViewModelProvider.Factory createViewModelFactory(ComponentActivity activity,
      androidx.lifecycle.ViewModelProvider.Factory delegateFactory) {
    // The casts require the activity to implement ComponentProvider, with a component that is an
    // ActivityComponentBase; otherwise a ClassCastException is thrown.
    return ((ActivityComponentBase) ((ComponentProvider<?>) activity).generatedComponent())
        .getViewModelFactoryHolder().createFactory(activity, delegateFactory);
  }

  public interface EntryPoint {
    ViewModelFactoryHolder getFactory();
  }

  public static final class ViewModelFactoryHolder {
    public final Application application;
    public final Set<String> defaultKeys;
    public final Builder delegate;

    public ViewModelFactoryHolder(
        Application application,
        Set<String> defaultKeys,
        Builder delegate) {
      this.application = application;
      this.defaultKeys = defaultKeys;
      this.delegate = delegate;
    }

    public androidx.lifecycle.ViewModelProvider.Factory createFactory(ComponentActivity activity,
        androidx.lifecycle.ViewModelProvider.Factory delegateFactory) {
      Bundle extras = null;
      // An activity with no intent passes null extras.
      if (activity.getIntent() != null) {
        extras = activity.getIntent().getExtras();
      }

      return createSavedStateFactory(activity, extras, delegateFactory);
    }

    public final androidx.lifecycle.ViewModelProvider.Factory createSavedStateFactory(
        SavedStateRegistryOwner owner, Bundle params,
        androidx.lifecycle.ViewModelProvider.Factory delegateFactory) {
      androidx.lifecycle.ViewModelProvider.Factory delegate = delegateFactory;
      // With no delegate given, the fallback uses this holder's application, the same owner and
      // the same extras.
      if (delegate == null) {
        delegate = new androidx.lifecycle.SavedStateViewModelFactory(application, owner, params);
      }

      // this.delegate is the Builder field, not the local factory that is also named delegate.
      return new HiltViewModelFactory(owner, params, defaultKeys, delegate, this.delegate);
    }
  }
}
