package unnamed;

import javax.inject.Provider;

import androidx.lifecycle.ViewModel;

import java.util.Map;

/**
 * A view-model scope of the dependency graph: the providers of the view models it can build, by
 * their class names.
 */
public abstract class ViewModelComponentBase {

    public abstract Map<String, Provider<ViewModel>> getViewModelProviders();
}
