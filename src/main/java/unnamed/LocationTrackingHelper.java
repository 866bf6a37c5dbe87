/*
 * Fetches a location-tracking config off the main thread and passes the result on as a
 * notification bundle. pull() queues work on the background executor, which starts the fetch with
 * the shared callback and logs the start with the source. On success the callback turns the
 * response into string extras, hands them to a new LocationSyncNotificationProcessor, and then
 * logs completion as true. On error it reports an IllegalStateException and logs completion as
 * false.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.service.location.model.LocationTrackingResModel;

public final class LocationTrackingHelper {

    public final String source;
    public final LocationTrackingApi trackingApi;
    public final LocationTrackingLogger locationStore;
    /**
     * Created once per helper, so every pull made through this helper uses the same callback.
     */
    public final LocationTrackingApi.LocTrackingListener callback;

    /**
     * The companion has no members beyond its constructors.
     */
    public static final Companion companion = new Companion(null);

    public LocationTrackingHelper(String source) {
        // A null source is rejected with an exception before any field is set.
        Intrinsics.checkNotNullParameter(source, "source");
        this.source = source;
        this.trackingApi = new LocationTrackingApi();
        this.locationStore = new LocationTrackingLogger();
        this.callback = new LocationTrackingApi.LocTrackingListener() {
            @Override
            public void onSuccess(LocationTrackingResModel locationTrackingResModel) {
                Intrinsics.checkNotNullParameter(locationTrackingResModel, "locationTrackingResModel");
                // The result is dispatched before success is logged, so an exception thrown during
                // dispatch skips the completion log.
                LocationTrackingHelper.onPullSuccess(LocationTrackingHelper.this, locationTrackingResModel);
                LocationTrackingHelper.getLocationStore(LocationTrackingHelper.this).trackAsyncApiCompleted(true, locationTrackingResModel);
            }

            @Override
            public void onError(ServerErrorModel serverErrorModel) {
                LocationTrackingHelper.onPullError(LocationTrackingHelper.this, serverErrorModel);
                LocationTrackingHelper.getLocationStore(LocationTrackingHelper.this).trackAsyncApiCompleted(false, null);
            }
        };
    }

    /**
     * Static accessors let the anonymous callback reach the helper's members through an explicit
     * instance.
     */
    public static final LocationTrackingLogger getLocationStore(LocationTrackingHelper locationTrackingHelper) {
        return locationTrackingHelper.locationStore;
    }

    public static final void onPullError(LocationTrackingHelper locationTrackingHelper, ServerErrorModel serverErrorModel) {
        locationTrackingHelper.logPullError(serverErrorModel);
    }

    public static final void onPullSuccess(LocationTrackingHelper locationTrackingHelper, LocationTrackingResModel locationTrackingResModel) {
        locationTrackingHelper.dispatchResult(locationTrackingResModel);
    }

    /**
     * Runs on the background executor. It requests the tracking config with the callback, then logs the start tagged with
     * the source given at construction.
     */
    public static final void pull$lambda$0(final LocationTrackingHelper locationTrackingHelper) {
        Intrinsics.checkNotNullParameter(locationTrackingHelper, "this$0");
        locationTrackingHelper.trackingApi.fetchLocTrackingConfig(locationTrackingHelper.callback);
        locationTrackingHelper.locationStore.trackAsyncApiStarted(locationTrackingHelper.source);
    }

    public final Bundle buildBundle(LocationTrackingResModel locationTrackingResModel) {
        Bundle bundle = new Bundle();
        // A null type is stored as an empty string. The numeric fields go through BooleanUtils
        // helpers and are stored as decimal strings.
        bundle.putString("notification_type", locationTrackingResModel.getType() == null ? "" : locationTrackingResModel.getType());
        bundle.putString("tracking_interval", String.valueOf(BooleanUtils.longOrZero(locationTrackingResModel.getTrackingInterval())));
        bundle.putString("flush_interval", String.valueOf(BooleanUtils.longOrZero(locationTrackingResModel.getFlushInterval())));
        bundle.putString("purge_window", String.valueOf(BooleanUtils.longOrZero(locationTrackingResModel.getPurgeWindow())));
        bundle.putString("initial_delay", String.valueOf(BooleanUtils.longOrZero(locationTrackingResModel.getInitialDelay())));
        // The batch size uses the int helper, while the interval and window fields use the long
        // helper.
        bundle.putString("batch_size", String.valueOf(BooleanUtils.intOrZero(locationTrackingResModel.getBatchSize())));
        bundle.putString("server_url", locationTrackingResModel.getServerUrl() == null ? "" : locationTrackingResModel.getServerUrl());
        return bundle;
    }

    public final void logPullError(ServerErrorModel serverErrorModel) {
        // A null model yields the message text ending in "null", because string concatenation
        // renders null that way.
        DebugLogger2.reportThrowable(new IllegalStateException("Location tracking pull async api gets failed with message " + (serverErrorModel == null ? null : serverErrorModel.message)));
    }

    public final void dispatchResult(LocationTrackingResModel locationTrackingResModel) {
        // Creates a new processor for each result.
        new LocationSyncNotificationProcessor().handleNotification(buildBundle(locationTrackingResModel));
    }

    public final void pull() {
        // Returns right after queueing, and the fetch and its logging happen later on the
        // executor's thread.
        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                LocationTrackingHelper.pull$lambda$0(LocationTrackingHelper.this);
            }
        });
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
