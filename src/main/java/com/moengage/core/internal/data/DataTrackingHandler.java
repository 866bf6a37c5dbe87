/*
 * Acts as the entry point for tracking. The event overloads wrap their payload in an Event and
 * queue a TrackEventTask, and attributes are queued as a TrackAttributeTask only when data
 * tracking is enabled. writeDataPointToStorage persists an event directly through the repository.
 * The class also holds a counter of cached events that callers increment and reset; nothing in
 * this class changes it on its own.
 */
package com.moengage.core.internal.data;

import android.content.Context;

import com.moe.pushlibrary.PayloadBuilder;
import com.moengage.core.Properties;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.data.events.TrackEventTask;
import com.moengage.core.internal.data.userattributes.TrackAttributeTask;
import com.moengage.core.internal.executor.TaskManager;
import com.moengage.core.internal.model.Attribute;
import com.moengage.core.internal.model.DataPoint;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.remoteconfig.RConfigManager;
import com.moengage.core.internal.storage.StorageProvider;

/**
 * This class handles the data tracking of user data it queues the task of data tracking and exposes feature specific
 * api's for facilitating data tracking.
 *
 * @see Event
 */
public final class DataTrackingHandler {

    private final Context context;

    /**
     * Starts at zero for each instance and changes only through the increment and reset methods
     * below.
     */
    private int eventCacheCounter;

    public DataTrackingHandler(Context context) {
        this.context = context;
    }

    /**
     * This function tracks the user event in the backed.
     * <p>
     * This is an asynchronous function and will return immediately.
     *
     * @param action  Unique action name for the event.
     * @param builder Event builder with attributes, name and time.
     */
    public void trackEvent(final String action, final PayloadBuilder builder) {
        trackEvent(new Event(action, builder.build()));
    }

    /**
     * This function tracks the user event in the backed.
     * <p>
     * This is an asynchronous function and will return immediately.
     *
     * @param action     Unique action name for the event.
     * @param properties Event properties that contains all the user specific for the action.
     */
    public void trackEvent(final String action, final Properties properties) {
        trackEvent(new Event(action, properties.getPayload().build()));
    }


    /**
     * Returns right after queueing, because the task manager processes the event later; no enable
     * check is made on this path, unlike setUserAttribute.
     */
    public void trackEvent(final Event event) {
        TaskManager taskManager = TaskManager.Companion.getInstance();
        taskManager.submit(new TrackEventTask(context, event));
    }

    /**
     * Write the data point to the storage for upload to server.
     *
     * @param event Event to be written.
     */
    public void writeDataPointToStorage(Event event) {
        // Builds the stored record from the event's time and data point and skips the task queue,
        // so the write happens on the caller's thread.
        DataPoint dataPoint = new DataPoint(-1L, event.time, event.dataPoint);
        StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig()).addEvent(dataPoint);
    }

    public int getEventCacheCounter() {
        return eventCacheCounter;
    }

    public void incrementCacheCounter$core_release() {
        eventCacheCounter++;
    }

    /**
     * Reset the cache counter to zero.
     */
    public void resetCacheCounter$core_release() {
        eventCacheCounter = 0;
    }

    public void setUserAttribute(Attribute attribute) {
        // When isDataTrackingEnabled reports false for this context and both configs, the
        // attribute is dropped silently, without queueing or logging.
        if (!DataUtilsKt.isDataTrackingEnabled(context, RConfigManager.INSTANCE.getConfig(), SdkConfig.getConfig())) {
            return;
        }
        TaskManager.Companion.getInstance().submit(new TrackAttributeTask(context, attribute));
    }
}
