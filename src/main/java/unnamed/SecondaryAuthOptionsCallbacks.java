/*
 * Auth router for the secondary login options fragment. It asks the fragment for its source and
 * host on each call rather than caching them.
 */
package unnamed;

import com.lormevan.consumer.activity.BaseActivity;

public final class SecondaryAuthOptionsCallbacks extends BaseAuthRouter {

    public final SecondaryAuthOptionsFragment fragment;

    public SecondaryAuthOptionsCallbacks(SecondaryAuthOptionsFragment fragment,
                                         BaseActivity context,
                                         AuthNavigator authNavigator) {
        super(context, authNavigator);
        this.fragment = fragment;
    }

    @Override
    public String getSourceScreenName() {
        String string = SecondaryAuthOptionsFragment.getSource(fragment);
        return string;
    }

    @Override
    public AuthRouter getAuthRouter() {
        // Returns null while the fragment has no host, for example before onAttach or after
        // onDetach clears it.
        return SecondaryAuthOptionsFragment.getHost(fragment) == null ? null : SecondaryAuthOptionsFragment.getHost(fragment).getLoginRouter();
    }
}
