/*
 * Chooses how a ViewModel is created. Class names listed in viewModelKeys go through a saved-state
 * factory, which builds a component from the builder with the new SavedStateHandle and takes the
 * instance from its providers map, keyed by class name. Any other class goes to the delegate
 * factory.
 */
package unnamed;

import javax.inject.Provider;

import androidx.savedstate.SavedStateRegistryOwner;

import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import android.os.Bundle;

import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;
import java.util.Set;

public final class HiltViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelProvider.Factory delegateFactory;
    public final Set<String> viewModelKeys;
    public final AbstractSavedStateViewModelFactory viewModelFactory;

    /**
     * Exposes the providers map, keyed by fully qualified class name.
     */
    public interface HiltEntryPoint {
        Map<String, Provider<ViewModel>> getViewModelProviders();
    }

    public HiltViewModelFactory(SavedStateRegistryOwner owner, Bundle defaultArgs, Set<String> set, ViewModelProvider.Factory delegate, final Builder builder) {
        this.viewModelKeys = set;
        this.delegateFactory = delegate;
        this.viewModelFactory = new AbstractSavedStateViewModelFactory(owner, defaultArgs) {
            @Override
            public <T extends ViewModel> T create(String key, Class<T> cls, SavedStateHandle handle) {
                // A fresh component is built for each creation, so each ViewModel gets its own
                // handle; keys must equal cls.getName(), which spells a nested class with a '$'
                // separator.
                Provider<ViewModel> callback2 = builder.withOptions(handle).build().getViewModelProviders().get(cls.getName());
                if (callback2 != null) {
                    return (T) callback2.get();
                }
                // Reached when a name passed the viewModelKeys check but the map holds no provider
                // for it.
                throw new IllegalStateException("Expected the @HiltViewModel-annotated class '" + cls.getName() + "' to be available in the multi-binding of @HiltViewModelMap but none was found.");
            }
        };
    }

    @Override
    public <T extends ViewModel> T create(Class<T> cls) {
        if (this.viewModelKeys.contains(cls.getName())) {
            return this.viewModelFactory.create(cls);
        }
        return this.delegateFactory.create(cls);
    }
}
