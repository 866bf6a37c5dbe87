/*
 * Platform fragment that hosts a lifecycle delegate and passes on its create and save-state
 * callbacks. getHostView returns the hosting activity. create reads back a fragment stored in the
 * saved bundle under "wrappedFragment".
 */
package unnamed;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;

@SuppressLint("NewApi")
public final class ProxyFragment extends Fragment implements TaggedFragmentHost {

    public FragmentLifecycleDelegate presenter;

    public ProxyFragment() {
        presenter = new FragmentLifecycleDelegate(this);
    }

    @Override
    public Object getHostView() {
        return this.getActivity();
    }

    @Override
    public Object create(Bundle savedInstanceState) {
        return this.getFragmentManager().getFragment(savedInstanceState, "wrappedFragment");
    }

    @Override
    public LifecycleDelegate getHostTag() {
        return presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delegate runs after super.onCreate, so the fragment is already initialised when it
        // reads the bundle.
        presenter.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The delegate writes to outState before super saves the fragment's own state.
        presenter.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
