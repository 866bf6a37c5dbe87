/*
 * Subscribes to the app lifecycle and activity lifecycle streams and runs side effects for two
 * event kinds. A Screen app state calls broadcastAppInBackground and reports the exit tracker. An
 * activity Created event loads typefaces and starts an analytics session. Both subscriptions go
 * into the injected CompositeDisposable, which owns them, so disposing it ends the observation.
 * Each call to observeStreams adds another pair of subscriptions, so it should be called once.
 */
package unnamed;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;

import com.lormevan.consumer.activity.LauncherActivity;

/**
 * @Description: A helper class to handle the operations which are performed on particular app and activity lifecycle events.
 */
public final class AppEventsCoordinator {

    public final AppLifecycleStream appLifecycleStreams;
    public final BooleanWrapper appPrivacyPermissionStream;
    public final ActivityLifecycleStateHolder activityLifecycleStreams;
    public final ValueProvider<EventTrackerHolder> appExitEventTracker;
    public final CompositeDisposable disposable;

    /**
     * @constructor: Method will create the object of the class
     */
    public AppEventsCoordinator(AppLifecycleStream appLifecycleStreams, BooleanWrapper appPrivacyPermissionStream, ActivityLifecycleStateHolder activityLifecycleStreams, ValueProvider<EventTrackerHolder> appExitEventTracker, CompositeDisposable disposable) {
        Intrinsics.checkNotNullParameter(appLifecycleStreams, "appLifecycleStreams");
        Intrinsics.checkNotNullParameter(appPrivacyPermissionStream, "appPrivacyPermissionStream");
        Intrinsics.checkNotNullParameter(activityLifecycleStreams, "activityLifecycleStreams");
        Intrinsics.checkNotNullParameter(appExitEventTracker, "appExitEventTracker");
        Intrinsics.checkNotNullParameter(disposable, "disposable");
        this.appLifecycleStreams = appLifecycleStreams;
        this.appPrivacyPermissionStream = appPrivacyPermissionStream;
        this.activityLifecycleStreams = activityLifecycleStreams;
        this.appExitEventTracker = appExitEventTracker;
        this.disposable = disposable;
    }

    /**
     * @func : Method will observe the app and activity lifecycle streams.
     */
    public void observeStreams(Application app) {
        Intrinsics.checkNotNullParameter(app, "app");
        CompositeDisposable disposable = this.disposable;
        // On a Screen state the broadcast always happens, but the exit tracker reports the Screen
        // source and resets only when the privacy permission value converts to a non-null Boolean.
        Disposable subscribe = appLifecycleStreams.observe().subscribe(state -> {
            if (state instanceof AppState.Screen) {
                AppUtils.broadcastAppInBackground();
                Boolean booleanObject = BooleanUtils.toBooleanObject(appPrivacyPermissionStream.getValue());
                if (booleanObject != null) {
                    booleanObject.booleanValue();
                    // The tracker is obtained from the provider when the event arrives, not when
                    // the coordinator is built.
                    this.appExitEventTracker.get().reportAndReset(((AppState.Screen) state).source);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe, "appLifecycleStreams.obse…          }\n            }");
        // Adding to the shared disposable ties this subscription's lifetime to whoever disposes
        // that container.
        disposable.add(subscribe);
        CompositeDisposable disposable2 = this.disposable;
        // On each Created event typefaces are loaded first. Then, with a non-null permission
        // value, a LauncherActivity resets and creates the analytics session, while any other
        // activity only creates a session key.
        Disposable subscribe2 = activityLifecycleStreams.getStream().subscribe(event -> {
            if (event instanceof ActivityLifecycleEvent.Created) {
                FontManager.loadTypefaces();
                Boolean booleanObject = BooleanUtils.toBooleanObject(appPrivacyPermissionStream.getValue());
                if (booleanObject != null) {
                    booleanObject.booleanValue();
                    if (((ActivityLifecycleEvent.Created) event).getActivity() instanceof LauncherActivity) {
                        GaEventTracker.resetAndCreateSession();
                    } else {
                        GaEventTracker.createSessionKey();
                    }
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(subscribe2, "activityLifecycleStreams…          }\n            }");
        disposable2.add(subscribe2);
    }


}
