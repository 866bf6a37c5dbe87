package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the store of a fragment's activity to a lazily created view model, so the fragment
 * shares the view model that its activity drives.
 */
public final class FragmentStoreProducer extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    private final Fragment fragment;

    public FragmentStoreProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public ViewModelStore invoke() {
        return fragment.requireActivity().getViewModelStore();
    }
}
