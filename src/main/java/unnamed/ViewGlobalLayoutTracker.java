/*
 * Tracks activities by attaching a global layout listener to each activity's root view and
 * rescanning the view tree on every layout pass. track creates and attaches one tracker per
 * activity hash code, and untrack removes it from the static map and detaches it. Each scan runs
 * on the main thread: it collects all views under the root, skips filtered ones, reads their text
 * and passes qualifying views to ViewListenerAttacher with the activity's class name. The activity
 * is held weakly, and a cleared reference makes root lookup and scanning return early.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ViewGlobalLayoutTracker implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * One tracker per activity, keyed by hashCode; track and untrack consult this map so that a
     * repeated call for the same key does nothing.
     */
    public static final Map<Integer, ViewGlobalLayoutTracker> instances
        = new HashMap<>();

    public static final String CLASS_NAME
        = ViewGlobalLayoutTracker.class.getCanonicalName();

    public final Handler handler;
    public AtomicBoolean attached;
    /**
     * Because the reference is weak, the tracker does not keep the activity alive; once it is
     * cleared, findRootView and the scan return early.
     */
    public WeakReference<Activity> activityRef;

    public ViewGlobalLayoutTracker(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        this.handler = new Handler(Looper.getMainLooper());
        this.attached = new AtomicBoolean(false);
    }

    public static void track(Activity activity) {
        var activityHash = activity.hashCode();
        if (!instances.containsKey(activityHash)) {
            var instance = new ViewGlobalLayoutTracker(activity);
            instances.put(activityHash, instance);
            instance.attach();
        }
    }

    public static void untrack(Activity activity) {
        int activityHash = activity.hashCode();
        if (instances.containsKey(activityHash)) {
            var trackerInstance = instances.get(activityHash);
            instances.remove(activityHash);
            trackerInstance.detach();
        }
    }

    /**
     * Returns null when the activity is gone or has no window; otherwise it returns the root of
     * the decor view.
     */
    public final View findRootView() {
        var activity = activityRef.get();
        if (activity == null)
            return null;

        var window = activity.getWindow();
        if (window == null)
            return null;

        return window.getDecorView().getRootView();
    }

    public final void scanViews() {
        var runnable = new Runnable() {
            @Override
            public void run() {
                try {
                    var rootView = getRootViewOf(ViewGlobalLayoutTracker.this);
                    var activity = (Activity) getActivityRef(ViewGlobalLayoutTracker.this).get();
                    if (rootView == null || activity == null)
                        return;

                    for (var view : ViewCollector.collect(rootView)) {
                        // Filtered views are skipped before their text is read.
                        if (ViewFilter.shouldSkip(view))
                            continue;

                        // only views with a non-empty text of at most 300 characters are handled
                        var str = ViewTextExtractor.getText(view);
                        if (str.isEmpty() || str.length() > 300)
                            continue;

                        ViewListenerAttacher.attach(view, rootView, activity.getLocalClassName());
                    }
                } catch (Exception unused) {
                }
            }
        };

        // The scan runs inline on the main thread; from any other thread it is posted to the
        // main-looper handler, since views may only be touched on the UI thread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    @Override
    public void onGlobalLayout() {
        // Every global layout pass triggers a full rescan of the view tree.
        scanViews();
    }

    public final void attach() {
        // getAndSet makes a repeated attach return without registering the listener a second time.
        if (this.attached.getAndSet(true)) {
            return;
        }

        var view = findRootView();
        if (view == null) {
            return;
        }

        var viewTreeObserver = view.getViewTreeObserver();
        // Registration and the initial scan happen only on a live observer; the initial scan
        // covers views already laid out before the first layout callback.
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(this);
            scanViews();
        }
    }

    public final void detach() {
        // Detaching does nothing unless this tracker was attached, and it clears the flag either
        // way.
        if (!this.attached.getAndSet(false)) {
            return;
        }

        var view = findRootView();
        if (view == null) {
            return;
        }

        var viewTreeObserver = view.getViewTreeObserver();
        if (!viewTreeObserver.isAlive()) {
            return;
        }

        // Below Jelly Bean only the older removeGlobalOnLayoutListener name exists, so the method
        // is chosen by API level.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
            viewTreeObserver.removeGlobalOnLayoutListener(this);
        } else {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
    }

    /**
     * These static helpers give the scan runnable access to the root view and the activity
     * reference.
     */
    public static View getRootViewOf(ViewGlobalLayoutTracker layoutTracker) {
        return layoutTracker.findRootView();
    }

    public static WeakReference getActivityRef(ViewGlobalLayoutTracker layoutTracker) {
        return layoutTracker.activityRef;
    }

}
