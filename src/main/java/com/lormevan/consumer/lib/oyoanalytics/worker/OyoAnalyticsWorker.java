/*
 * Drains locally stored analytics event payloads to the server in batches of up to 100, running as
 * a WorkManager worker. doWork claims a static flag under a class-wide lock so that only one
 * worker uploads at a time, then calls uploadAnalyticsEventsToServer. That method loads a batch,
 * posts it through postEventBatch and deletes the batch from the store only after a successful
 * post. Any failure stops the loop and asks WorkManager to retry, and the events not yet posted
 * stay in the store.
 */
package com.lormevan.consumer.lib.oyoanalytics.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.Collection;
import java.util.List;

import unnamed.AnalyticsEntryStore;
import unnamed.CommonParamsInjector;
import unnamed.Logger2;
import unnamed.NetworkService;

public class OyoAnalyticsWorker extends Worker {

    private static final String LOG_TAG = "OyoAnalytics-UploadWorker";

    /**
     * Set by doWork inside the class lock and cleared after the upload returns, so it is shared
     * across all worker instances in the process.
     */
    public static volatile boolean uploadInProgress;
    public Context context;

    public OyoAnalyticsWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    public static <T> boolean isNullOrEmpty(Collection<T> collection) {
        return collection == null || collection.isEmpty();
    }


    @NonNull
    @Override
    public Result doWork() {
        Logger2.logVerbose(LOG_TAG, "doWork");
        Logger2.logInfo(LOG_TAG, "doWork");
        // The check and the set happen together under the lock, so two workers starting at once
        // cannot both see false.
        synchronized (OyoAnalyticsWorker.class) {
            if (uploadInProgress) {
                Logger2.logVerbose(LOG_TAG, "Events upload already in progress. Exit.");
                Logger2.logInfo(LOG_TAG, "doWork: Work in progress. Retry.");
                // A busy worker returns retry, not success, so its run is scheduled again and
                // still drains any events that are left.
                return Result.retry();
            } else {
                uploadInProgress = true;
            }
        }

        boolean success = uploadAnalyticsEventsToServer();
        uploadInProgress = false;
        if (success) {
            Logger2.logVerbose(LOG_TAG, "eventsUploadSuccess.");
            Logger2.logInfo(LOG_TAG, "eventsUploadSuccess.");
            return Result.success();
        } else {
            Logger2.logVerbose(LOG_TAG, "eventsUploadFail: Retry.");
            Logger2.logInfo(LOG_TAG, "eventsUploadFail: Retry.");
            return Result.retry();
        }
    }

    public final boolean uploadAnalyticsEventsToServer() {
        Logger2.logVerbose(LOG_TAG, "inside uploadAnalyticsEventsToServer");
        long count = 100;
        // The loop keeps going until the store returns null or an empty list, so one run can post
        // many batches of up to 100 events.
        List<String> events = AnalyticsEntryStore.readEntries(context, count);
        while (!OyoAnalyticsWorker.isNullOrEmpty(events)) {
            boolean success = postEventBatch(events);
            // Leave the events in the DB and return if posting events failed.
            // Maybe upload will work next time.
            if (!success) {
                Logger2.logDebug(LOG_TAG, "Events failed to upload. Will try later.");
                return false;
            }

            // Events uploaded. Can be safely removed from the local DB.
            int eventsUploaded = events.size();
            Logger2.logVerbose(LOG_TAG, "Uploaded " + eventsUploaded + " events successfully.");
            // Removes as many entries from the oldest end of the store as were just posted.
            AnalyticsEntryStore.deleteOldestEntries(context, eventsUploaded);
            Logger2.logVerbose(LOG_TAG, "Removed " + eventsUploaded + " events from DB.");

            // Load another batch from the DB
            events = AnalyticsEntryStore.readEntries(context, count);
        }
        return true;
    }

    public final boolean postEventBatch(@NonNull List<String> events) {
        // An empty batch counts as a failed post and returns false.
        if (isNullOrEmpty(events)) {
            return false;
        }

        StringBuilder eventsJsonString = new StringBuilder();
        eventsJsonString.append("{\"data\":[");
        for (String jsonEvent : events) {
            eventsJsonString.append(jsonEvent);
            eventsJsonString.append(",");
        }
        // Remove the last "," character
        eventsJsonString.deleteCharAt(eventsJsonString.length() - 1);
        eventsJsonString.append("], \"classType\":\"EVENT_DATA\"}");

        NetworkService config = CommonParamsInjector.getInstance().getSource();
        // A null config returns false, so the batch stays stored and is retried later.
        return config != null && config.upload(eventsJsonString.toString());
    }
}
