/*
 * Adapts the primary auth options fragment to the router base class: the router comes from the
 * host attached to the fragment, and the source screen is the fragment's screen name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.activity.BaseActivity;

public final class AuthOptionsPresenterHelper extends BaseAuthRouter {

    public final PrimaryAuthOptionsFragment fragment;

    public AuthOptionsPresenterHelper(PrimaryAuthOptionsFragment fragment, BaseActivity mActivity, AuthNavigator authNavigator) {
        super(mActivity, authNavigator);
        this.fragment = fragment;
        Intrinsics.checkNotNullExpressionValue(mActivity, "mActivity");
    }

    @Override
    public AuthRouter getAuthRouter() {
        // The host is null before onAttach and after onDetach, so this returns null in those
        // windows.
        AuthHost callback = PrimaryAuthOptionsFragment.getCallbackOf(this.fragment);
        if (callback == null) {
            return null;
        }
        return callback.getLoginRouter();
    }

    @Override
    public String getSourceScreenName() {
        return this.fragment.getScreenName();
    }
}
