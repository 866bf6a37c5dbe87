/*
 * Routes auth actions for AuthMessageFragment: it passes the not-null-checked activity and the
 * navigator to BaseAuthRouter and answers its queries from the fragment's host and screen name.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.activity.BaseActivity;

public final class GuestMessageRouter extends BaseAuthRouter {
    public final AuthMessageFragment fragment;

    public GuestMessageRouter(AuthMessageFragment fragment, BaseActivity mActivity, AuthNavigator navigator) {
        super(checkActivity(mActivity), navigator);
        this.fragment = fragment;
    }

    // Checks the activity before the superclass constructor receives it
    private static BaseActivity checkActivity(BaseActivity mActivity) {
        Intrinsics.checkNotNullExpressionValue(mActivity, "mActivity");
        return mActivity;
    }

    @Override
    public AuthRouter getAuthRouter() {
        AuthHost host;
        host = this.fragment.host;
        // The result is null before onAttach, after onDetach, or when the context is not an
        // AuthHost.
        return host == null ? null : host.getLoginRouter();
    }

    @Override
    public String getSourceScreenName() {
        return this.fragment.getScreenName();
    }
}
