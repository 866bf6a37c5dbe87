/*
 * Fragment base class that keeps a set of FragmentListener objects for subclasses to notify.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class SelectionFragment<S> extends Fragment {
    /**
     * A LinkedHashSet keeps listeners in insertion order and has no duplicates; adding one already
     * present returns false.
     */
    public final LinkedHashSet<FragmentListener<S>> listeners = new LinkedHashSet<>();

    public boolean addListener(FragmentListener<S> fragmentListener) {
        return this.listeners.add(fragmentListener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }
}
