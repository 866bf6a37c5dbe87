/*
 * Base class for the app's fragments. onCreate caches the host activity, the inflater and the
 * layout direction, and each lifecycle callback leaves a breadcrumb tagged with the class name.
 * View-bound work is cleaned up in onDestroyView: it disposes the shared container, installs a
 * fresh one and cancels requests queued under getInstanceKey. showProgress and dismissProgress
 * share one loading dialog, created on first use, and do nothing while isActive is false.
 * Subclasses supply the screen name and decide, through requiresLogin, whether onStart logs a
 * screen view.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.ui.view.OyoToolbar;

import java.util.Objects;

public abstract class BaseFragment extends Fragment
        implements RefreshListener, ToolbarClickListener {

    public BaseFragment self;
    /**
     * Set in onCreate by casting the host activity, so a host that is not a BaseActivity fails
     * there with a ClassCastException. isActive and getActivityFragmentManager both read this
     * field.
     */
    public BaseActivity baseActivity;
    public LayoutInflater layoutInflater;
    /**
     * Collects subscriptions added through either addDisposable overload. onDestroyView disposes
     * it and replaces it, so a recreated view starts with a new container.
     */
    public CompositeDisposable disposables = new CompositeDisposable();
    public Context context;
    /**
     * Created by the first showProgress call and reused afterwards. A second showProgress only
     * replaces the message on the same dialog.
     */
    public ShareDialog loadingDialog;
    public OyoToolbar toolbar;
    /**
     * Stays false below API 17, where onCreate skips the layout-direction check.
     */
    public boolean isRtl;

    public abstract String getScreenName();

    public abstract boolean requiresLogin();

    /**
     * Registered in onCreate as a back stack listener on the child fragment manager. After each
     * change it logs the class of the top child fragment, or nothing when getTopChildFragment
     * returns null.
     */
    private void logTopFragment() {
        Fragment topFragment = FragmentFinder.Companion.getTopChildFragment(this);
        if (topFragment != null) {
            Logger2.INSTANCE.breadcrumb("Screen View Fragment: fragmentOnTop:" + topFragment.getClass().getSimpleName());
        }
    }

    public String getScreenTitle() {
        return null;
    }

    public boolean shouldHandleBack() {
        return false;
    }

    /**
     * Prefixes the simple class name with a colon, so a breadcrumb reads like
     * "onCreate:HomeFragment".
     */
    private String getLogTag() {
        return ":" + getClass().getSimpleName();
    }

    public boolean isNotActive() {
        return !isActive();
    }

    /**
     * Sets the title of the toolbar, if there is one.
     *
     * @param title the title to show
     */
    public void setToolbarTitle(String title) {
        if (toolbar != null) {
            toolbar.setTitle(title);
        }
    }

    @Override
    public void onRefresh() {
        // Forwards the refresh only when the host activity also implements RefreshListener;
        // otherwise the call is dropped.
        if (getActivity() instanceof RefreshListener) {
            ((RefreshListener) getActivity()).onRefresh();
        }
    }

    /**
     * Must run after the view exists, because findViewSafe throws when getView is null. A layout
     * without the toolbar id leaves toolbar null, and every toolbar setter in this class then does
     * nothing.
     */
    public void initToolbar() {
        toolbar = findViewSafe(R.id.oyo_toolbar);
        if (toolbar != null) {
            toolbar.setNavigationClickListener(this);
            toolbar.setTitleIconClickListener(this);
            toolbar.setNavigationIcon(IconUtils.getIcon(1099));
        }
    }

    /**
     * Skipped while the fragment is inactive, so no dialog is shown over a finishing or detached
     * screen.
     */
    public void showProgress(String loadingMsg) {
        if (isNotActive()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ShareDialog(context);
        }
        loadingDialog.setLoadingMessage(loadingMsg);
        loadingDialog.show();
    }

    /**
     * Applies only on API 21 and above; on older devices nothing changes. setSystemUiVisibility
     * replaces the whole flag set, so either branch also drops any UI flags set earlier. Passing
     * true additionally lets content lay out behind the status bar.
     */
    public void setStatusBar(int bgColor, boolean retainLightIcons) {
        if (getActivity() == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();

            if (retainLightIcons) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

            }
            // Translucent status is cleared and system-bar background drawing is enabled because
            // setStatusBarColor has no visible effect without both.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(bgColor);
        }
    }

    /**
     * False once the fragment is detached or being removed, before onCreate has set baseActivity,
     * or while the host activity is finishing. The progress methods check this before touching the
     * dialog.
     */
    public boolean isActive() {
        return isAdded() && !isRemoving()
                && baseActivity != null && !baseActivity.isFinishing();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Logger2.INSTANCE.breadcrumb("Screen View Fragment: onCreate" + getLogTag());
        context = getActivity();
        baseActivity = (BaseActivity) getActivity();
        self = this;
        layoutInflater = LayoutInflater.from(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            isRtl = getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        }
        getChildFragmentManager().addOnBackStackChangedListener(BaseFragment.this::logTopFragment);
    }

    @Override
    public void onDestroy() {
        Logger2.INSTANCE.breadcrumb("Screen View Fragment: onDestroy" + getLogTag());
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        Logger2.INSTANCE.breadcrumb("Screen View Fragment: onDestroyView" + getLogTag());
        disposeAll();
        // Replaced rather than reused, so subscriptions added for a recreated view go into a
        // container that has not been disposed.
        disposables = new CompositeDisposable();
        // Cancels requests registered under this fragment's instance key; the key must match the
        // one used when those requests were queued.
        RequestQueue.getInstance().cancelRequests(getInstanceKey());
        super.onDestroyView();
    }

    public void disposeAll() {
        disposables.dispose();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Logger2.INSTANCE.log(10, "onLowMemory", "fragment = " + getScreenName());
    }

    public void addDisposable(Subscription subscription) {
        disposables.add(subscription);
    }

    /** An Rx subscription (a LiveEvent's, say) is disposed with the fragment's others. */
    public void addDisposable(io.reactivex.disposables.Disposable disposable) {
        disposables.add(disposable::dispose);
    }

    @Override
    public void onPause() {
        Logger2.INSTANCE.breadcrumb("Screen View Fragment: onPause" + getLogTag());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger2.INSTANCE.breadcrumb("Screen View Fragment: onResume" + getLogTag());
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger2.INSTANCE.breadcrumb("Screen View Fragment: onStart" + getLogTag());
        // Screen views are reported only for fragments whose requiresLogin returns true, using
        // getScreenName as the screen.
        if (requiresLogin()) {
            GaEventTracker.logScreen(getScreenName());
        }
    }

    @Override
    public void onStop() {
        Logger2.INSTANCE.breadcrumb("Screen View Fragment: onStop" + getLogTag());
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Logger2.INSTANCE.breadcrumb("Screen View Fragment: onViewCreated" + getLogTag());
    }

    public void dismissProgress() {
        if (isNotActive()) {
            return;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    // this can only be called after the Fragment has a View attached to it
    public final <T extends View> T findViewSafe(int viewId) {
        // Throws a NullPointerException carrying this message, rather than a bare one, when no
        // view is attached yet.
        Objects.requireNonNull(getView(), "no view attached to this fragment");
        return getView().findViewById(viewId);
    }

    /*
     * Returns a String uniquely identifying the fragment.
     *
     * */
    public String getInstanceKey() {
        // Concatenates the simple class name and hashCode, giving a key such as
        // "HomeFragment12345". That key is what onDestroyView uses to cancel requests.
        return this.getClass().getSimpleName() + this.hashCode();
    }

    public FragmentManager getActivityFragmentManager() {
        // Reads baseActivity, so calling this before onCreate throws a NullPointerException.
        return baseActivity.getSupportFragmentManager();
    }

    @Override
    public void onTitleIconClick() {
    }
}
