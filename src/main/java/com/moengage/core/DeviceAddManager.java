/*
 * Keeps at most one device registration request running at a time and queues follow-up work behind
 * it. registerDevice, registerFcmToken, registerOemPushToken, registerGdprOptOut and
 * retryDeviceRegistrationIfRequired all lead into initiateDeviceAdd, which starts a DeviceAddTask
 * and stores in isDeviceAddInProgress whether the task started. A request that arrives while that
 * flag is set only raises a pending flag. processTaskResult clears the in-progress flag and
 * persists whether registration succeeded. On success it replays each pending request, using the
 * TokenState from the finished task to skip tokens that request already carried. The flags are
 * plain fields shared by all these methods, and this class does not synchronise them.
 */
package com.moengage.core;

import android.content.Context;

import com.moengage.core.executor.TaskManager;
import com.moengage.core.executor.TaskResult;
import com.moengage.core.model.DevicePreferences;
import com.moengage.core.model.TokenState;

public class DeviceAddManager {

    public static final String TAG = "Core_DeviceAddManager";
    /**
     * Pending flags are set while a request is running and are read and cleared only by
     * processTaskResult after a successful request.
     */
    public boolean isFcmRegistrationPending;
    public boolean isSecondaryTokenRegistrationPending;
    public boolean isDeviceAddInProgress;
    public boolean isGdprRequestPending;

    public void processTaskResult(Context context, TaskResult taskResult) {
        try {
            // The flag is cleared first, even for a null or failed result, so the replayed
            // registrations below start a new task instead of being queued again.
            isDeviceAddInProgress = false;
            Logger.v(TAG + " processTaskResult() : Device Add completed, processing response.");
            if (taskResult == null) {
                return;
            }
            // initiateDeviceAdd stored false before the task started, so only a reported success
            // marks the device as registered here.
            MoEDAO.getInstance(context)
                    .setDeviceRegistrationState(taskResult.isSuccess());
            // On failure the pending flags stay set, so they are replayed only after a later
            // request succeeds.
            if (!taskResult.isSuccess()) {
                Logger.v(TAG + " processTaskResult() : Device add failed recently");
                return;
            }
            TokenState tokenState = (TokenState) taskResult.getPayload();
            if (tokenState == null) {
                return;
            }
            // Example: an OEM token was requested mid-flight, but the finished request already had
            // isSendingSecondaryToken set. No extra call is made, and
            // isSecondaryTokenRegistrationPending stays true.
            if (isSecondaryTokenRegistrationPending && !tokenState.isSendingSecondaryToken) {
                isSecondaryTokenRegistrationPending = false;
                registerOemPushToken(context);
            }
            if (isFcmRegistrationPending && !tokenState.isSendingFcmToken) {
                isFcmRegistrationPending = false;
                registerFcmToken(context);
            }
            // The GDPR opt-out is replayed whenever it is pending, with no check against the
            // payload.
            if (isGdprRequestPending) {
                isGdprRequestPending = false;
                registerGdprOptOut(context);
            }
        } catch (Exception e) {
            Logger.e(TAG + " processTaskResult() : Exception ", e);
        }

    }

    /**
     * This method will initiate device registration Api call for initial and registrations.
     */
    public void registerDevice(Context context) {
        // This guard only stops duplicates; initiateDeviceAdd checks the same flag again before
        // starting a task.
        if (isDeviceAddInProgress) {
            Logger.v(TAG + " registerDevice() : Device add is already in progress, will not make another call.");
            return;
        }
        initiateDeviceAdd(context);
    }

    /**
     * This method will trigger device add call from background thread.
     */
    private void initiateDeviceAdd(Context context) {
        Logger.v(TAG + " initiateDeviceAdd() : Will initiate device add call.");
        // When the remote config disables the app, no task starts and isDeviceAddInProgress stays
        // false, so later calls try again.
        if (!RemoteConfig.getConfig().isAppEnabled) {
            Logger.e(TAG + " initiateDeviceAdd() : App is disabled. Will not make device add call.");
            return;
        }

        if (!isDeviceAddInProgress) {
            Logger.v(TAG + " initiateDeviceAdd() : Initiating device add call");
            // The device is marked unregistered before the call, and processTaskResult writes the
            // real outcome.
            MoEDAO.getInstance(context)
                    .setDeviceRegistrationState(false);
            DevicePreferences devicePreferences = MoEDAO.getInstance(context)
                    .getDevicePreferences();
            // The flag takes the return value of startTask, so a task that is not accepted does
            // not block later requests.
            isDeviceAddInProgress = TaskManager.getInstance()
                    .startTask(new DeviceAddTask(context, devicePreferences));
            Logger.v(TAG + " initiateDeviceAdd() : Device add call initiated: " + isDeviceAddInProgress);
        } else {
            Logger.v(TAG + " initiateDeviceAdd() : Device Add is already in progress cannot schedule another one");
        }
    }

    /**
     * This method will try to register device if previous device registration was not successful.
     */
    public void retryDeviceRegistrationIfRequired(Context context) {
        // This reads the persisted state that initiateDeviceAdd and processTaskResult write. A
        // request that failed or never reported success leaves it false and starts a new attempt.
        final boolean isDeviceRegistered = MoEDAO.getInstance(context).isDeviceRegistered();

        if (!isDeviceRegistered) {
            Logger.v(TAG + " retryDeviceRegistrationIfRequired() : Device not registered yet. Will try to register device.");
            // This calls initiateDeviceAdd directly, which still will not start a second task
            // while one is running.
            initiateDeviceAdd(context);
        }
    }

    /**
     * Either queues an FCM token sync behind the running request or starts a new device add. The
     * token is not passed here; DeviceAddTask reads it from MoEDAO when it builds its query
     * parameters.
     */
    public void registerFcmToken(Context context) {
        if (isDeviceAddInProgress) {
            Logger.v(TAG + " registerFcmToken() : Device add in progress will send FCM token to server after current request completes.");
            isFcmRegistrationPending = true;
        } else {
            Logger.v(TAG + " registerFcmToken() : Initiating request for sending FCM token to server.");
            initiateDeviceAdd(context);
        }
    }

    /**
     * If device add is already in progress,will mark the state to send secondary token after current
     * request completes else will initiate device add call to sync secondary token.
     */
    public void registerOemPushToken(Context context) {
        if (isDeviceAddInProgress) {
            Logger.v(TAG + " registerOemPushToken() : Device add is in progress will send token to server after current request is completed");
            isSecondaryTokenRegistrationPending = true;
        } else {
            Logger.v(TAG + " registerOemPushToken() : Initiating request for sending oem token to server.");
            initiateDeviceAdd(context);
        }
    }

    /**
     * Follows the same queue-or-start pattern as registerFcmToken. Nothing is passed along, so the
     * request sends the DevicePreferences that MoEDAO holds when the task is created.
     */
    public void registerGdprOptOut(Context context) {
        if (isDeviceAddInProgress) {
            Logger.v(TAG + " registerGdprOptOut() : Device Add is in progress, will send gdpr opt-out after current request completes.");
            isGdprRequestPending = true;
        } else {
            Logger.v(TAG + " registerGdprOptOut() : Initiating request to send GDPR opt out.");
            initiateDeviceAdd(context);
        }
    }
}
