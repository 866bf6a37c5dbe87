/*
 * Process-wide holder for the last chosen location and the listener waiting for one.
 * requestLocation answers at once from the cache while it is fresh. Otherwise it stores the
 * listener and opens LocationPermissionActivity; setLocation later saves the result, stamps the
 * time and notifies the stored listener.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.activity.LocationPermissionActivity;
import com.lormevan.consumer.core.api.model.LocationData;

public class LocationHelper2 {

    /**
     * Created lazily by getInstance, with a lock around the creation check.
     */
    public static LocationHelper2 instance;

    public static LocationHelper2 getInstance() {
        if (instance == null) {
            synchronized (LocationHelper2.class) {
                if (instance == null) {
                    instance = new LocationHelper2();
                }
            }
        }
        return instance;
    }

    public LocationData location;
    public long lastUpdated;
    public LocationListener listener;

    // a cached location stays valid for 15 minutes
    public final boolean isLocationFresh() {
        // A location whose lastUpdated is 0 counts as fresh. Example: saved at 1,000,000 ms, it is
        // still fresh at 1,900,000 and stale at 1,900,001.
        return location != null && (lastUpdated == 0 ||
                System.currentTimeMillis() - lastUpdated <= 900000L);
    }

    public void setLocation(LocationData location) {
        this.location = location;
        this.lastUpdated = System.currentTimeMillis();
        // Notifies only the listener stored by setListenerAndRequest, never one that was answered
        // from the cache.
        notifyListener(listener);
    }

    public final void notifyListener(LocationListener listener) {
        if (listener != null) {
            listener.onLocationSelected(location);
        }
    }

    public void cancelRequest() {
        // The listener is kept after this call, so a later setLocation still notifies it.
        if (listener != null) {
            listener.onLocationCleared();
        }
    }

    public void setListenerAndRequest(LocationListener listener, boolean isMicroActionCall) {
        this.listener = listener;
        openLocationPermission(isMicroActionCall);
    }

    public void fetchLocation(LocationListener listener) {
        requestLocation(listener);
    }

    public void onPause() {
        if (listener instanceof LocationCallback4) {
            ((LocationCallback4) listener).pause();
        }
    }

    public void onResume() {
        if (listener instanceof LocationCallback4) {
            ((LocationCallback4) listener).resume();
        }
    }

    // Util Methods
    public final void requestLocation(LocationListener listener) {
        // A fresh cache notifies the given listener without storing it.
        if (isLocationFresh()) {
            notifyListener(listener);
        } else {
            setListenerAndRequest(listener,false);
        }
    }

    public final void openLocationPermission(boolean isMicroActionCall) {
        Context context = AppController.getInstance();
        Intent intent = new Intent(context, LocationPermissionActivity.class);
        intent.putExtra("lastKnownLocation", isMicroActionCall);
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK; the context here is the AppController instance, not a calling
        // screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
