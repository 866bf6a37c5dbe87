/*
 * Constants shared by the sync alarm, job, receiver and service.
 */
package com.moengage.pushamp.internal;

/**
 * Keeping all the constants related to push amp sync.
 * Defines the sync alarm interval.
 */
public interface PushAmpConstants {
    String MODULE_TAG = "PushAmp_2.1.01_";
    String ACTION_SYNC_MESSAGES = "ACTION_SYNC_MESSAGES";

    /**
     * Because these IDs are fixed, each new schedule replaces the pending alarm or job instead of
     * adding another.
     */
    int PUSH_AMP_SYNC_ALARM_ID = 20001;
    int PUSH_AMP_SYNC_JOB_ID = 20002;
    int MINIMUM_SYNC_DELAY = 15 * 60 * 1000; //15 mins
    int MAX_OVERRIDE_DELAY = 60 * 60 * 1000; //60 mins
}
