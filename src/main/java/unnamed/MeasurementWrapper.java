/*
 * Wraps an AppMeasurementSdk behind AnalyticsConnectorApi, built once per process by
 * double-checked locking in getInstance. Logging and user-property calls first pass
 * AnalyticsValidator checks and return silently when one fails, while reads go straight to the
 * SDK. For the default app, a data collection change event toggles the SDK through the shared
 * instance.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.zzee;
import com.google.android.gms.measurement.api.AppMeasurementSdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MeasurementWrapper implements AnalyticsConnectorApi {
  /**
   * Volatile so that the unsynchronized first check in getInstance sees a fully built instance
   * published by another thread.
   */
  public static volatile AnalyticsConnectorApi instance;

  @VisibleForTesting public final AppMeasurementSdk measurementSdk;

  /**
   * Backed by a ConcurrentHashMap so it can be read and written from several threads.
   */
  @VisibleForTesting public final Map<String, Object> listeners;

  public MeasurementWrapper(AppMeasurementSdk measurementSdk) {
    Preconditions.checkNotNull(measurementSdk);
    this.measurementSdk = measurementSdk;
    this.listeners = new ConcurrentHashMap<>();
  }

  /**
   * Returns the shared instance, creating it on first use.
   *
   * @param firebaseApp The app whose settings are applied.
   * @param context The application context.
   * @param subscriber The subscriber for data collection changes.
   * @return The shared instance.
   */
  @KeepForSdk
  public static AnalyticsConnectorApi getInstance(
      AnalyticsApp firebaseApp, Context context, EventBus2 subscriber) {
    Preconditions.checkNotNull(firebaseApp);
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(subscriber);
    Preconditions.checkNotNull(context.getApplicationContext());

    if (instance == null) {
      synchronized (MeasurementWrapper.class) {
        // Second check inside the lock: a thread that waited on the lock finds the instance
        // another thread just built and does not create a second one.
        if (instance == null) {
          Bundle bundle = new Bundle(1);
          // Only the default app subscribes to data collection changes and puts its default
          // setting in the bundle; other apps pass an empty bundle.
          if (firebaseApp.isDefaultApp()) {
            // The Runnable::run executor delivers each event on the posting thread, and the
            // handler forwards its enabled flag to the SDK.
            subscriber.subscribe(
                DataCollectionChangeEvent.class,
                Runnable::run,
                event -> {
                  boolean enabled = ((DataCollectionChangeEvent) event.getPayload()).enabled;
                  // Locks on the class so the handler does not read instance while getInstance is
                  // still building it; checkNotNull throws if it is still null.
                  synchronized (MeasurementWrapper.class) {
                    ((MeasurementWrapper) Preconditions.checkNotNull(instance))
                        .measurementSdk.zza(enabled);
                  }
                });
            bundle.putBoolean("dataCollectionDefaultEnabled", firebaseApp.isDataCollectionDefaultEnabled());
          }
          instance =
              new MeasurementWrapper(zzee.zzg(context, null, null, null, bundle).zzd());
        }
      }
    }
    return instance;
  }

  @KeepForSdk
  @Override
  public void registerConditionalUserProperty(AnalyticsConnectorApi.ConditionalUserProperty conditionalUserProperty) {
    // Properties that fail validation are dropped without any error.
    if (!AnalyticsValidator.isValidProperty(conditionalUserProperty)) {
      return;
    }
    measurementSdk.setConditionalUserProperty(AnalyticsValidator.toBundle(conditionalUserProperty));
  }

  @KeepForSdk
  @Override
  public void logEvent(
      String origin, String name, Bundle extras) {
    // Use an empty bundle when none is given
    if (extras == null) {
      // A null bundle becomes an empty one so the validators and adjustEventParams always receive
      // a bundle.
      extras = new Bundle();
    }

    // Check supplied origin string
    if (!AnalyticsValidator.isOriginAllowed(origin)) {
      return;
    }

    // Check event name
    if (!AnalyticsValidator.isNameAllowed(name, extras)) {
      return;
    }

    // Check actual event name and parameters
    if (!AnalyticsValidator.isEventAllowed(origin, name, extras)) {
      return;
    }

    // Adjust the parameters before logging
    AnalyticsValidator.adjustEventParams(origin, name, extras);

    // extras may have been changed by adjustEventParams before it reaches the SDK.
    measurementSdk.logEvent(origin, name, extras);
  }

  @KeepForSdk
  @Override
  public void setUserProperty(
      String origin, String name, Object value) {
    // Check supplied origin string
    if (!AnalyticsValidator.isOriginAllowed(origin)) {
      return;
    }

    // Check the user property name
    if (!AnalyticsValidator.isUserPropertyAllowed(origin, name)) {
      return;
    }

    measurementSdk.setUserProperty(origin, name, value);
  }

  @KeepForSdk
  @Override
  public void clearConditionalUserProperty(
      String origin, String name, Bundle extras) {
    // A null name skips the name check and is passed to the SDK as it is.
    if (name != null && !AnalyticsValidator.isNameAllowed(name, extras)) {
      return;
    }
    measurementSdk.clearConditionalUserProperty(origin, name, extras);
  }

  @KeepForSdk
  @Override
  public Map<String, Object> getUserProperties(boolean includeInternal) {
    return measurementSdk.getUserProperties(null, null, includeInternal);
  }

  @KeepForSdk
  @Override
  public int getMaxUserProperties(String origin) {
    return measurementSdk.getMaxUserProperties(origin);
  }

  @KeepForSdk
  @Override
  public List<AnalyticsConnectorApi.ConditionalUserProperty> getConditionalUserProperties(
      String origin, String prefix) {
    List<AnalyticsConnectorApi.ConditionalUserProperty> conditionalUserProperties = new ArrayList<>();
    // Each bundle from the SDK is converted with AnalyticsValidator.fromBundle, keeping the SDK's
    // order.
    for (Bundle bundle : measurementSdk.getConditionalUserProperties(origin, prefix)) {
      conditionalUserProperties.add(AnalyticsValidator.fromBundle(bundle));
    }
    return conditionalUserProperties;
  }
}
