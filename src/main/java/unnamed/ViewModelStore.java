/*
 * Keyed holder of ViewModels: put replaces any previous model under the key and calls onCleared on
 * it, clear calls clear() on each model before emptying the map, and keys returns a copy.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class ViewModelStore {

    public final HashMap<String, ViewModel> viewModels = new HashMap<>();

    public final void clear() {
        for (ViewModel vm : viewModels.values()) {
            vm.clear();
        }
        viewModels.clear();
    }

    public final ViewModel get(String key) {
        return viewModels.get(key);
    }

    public Set<String> keys() {
        return new HashSet<>(viewModels.keySet());
    }

    public final void put(String key, ViewModel viewModel) {
        ViewModel oldViewModel = viewModels.put(key, viewModel);
        if (oldViewModel != null) {
            oldViewModel.onCleared();
        }
    }
}
