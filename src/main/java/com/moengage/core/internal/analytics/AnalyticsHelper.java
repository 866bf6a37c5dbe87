/*
 * Keeps the user's analytics session and decides when to keep, amend or replace it. A single
 * instance loads the stored session on construction and holds it in memory. onActivityStart and
 * onNotificationClicked compute a traffic source and send it through updateSessionIfRequired.
 * onEventTracked refreshes the last-interaction time, or rolls over to a new session once the old
 * one has expired. onAppClose stamps the interaction time and persists the session. The session
 * field and hasProcessedAppOpen are shared across these entry points, and session replacement runs
 * under lock, which always batches pending data first.
 */
package com.moengage.core.internal.analytics;

import android.app.Activity;
import android.content.Context;

import com.moengage.core.MoEngage;
import com.moengage.core.SdkConfig;
import com.moengage.core.internal.MoECoreEvaluator;
import com.moengage.core.internal.data.reports.DataSyncManager;
import com.moengage.core.internal.logger.Logger;
import com.moengage.core.internal.model.Event;
import com.moengage.core.internal.model.TrafficSource;
import com.moengage.core.internal.model.UserSession;
import com.moengage.core.internal.remoteconfig.RConfigManager;
import com.moengage.core.internal.storage.StorageProvider;
import com.moengage.core.internal.utils.MoEUtils;

import java.util.UUID;

public class AnalyticsHelper {
	public static final int MAX_INTERVAL_FOR_SOURCE_UPDATE = 3;
    private static final String TAG = "Core_AnalyticsHelper";
    /**
     * Created lazily by getInstance and shared by every caller afterwards.
     */
    private static volatile AnalyticsHelper instance;
    /**
     * Guards session replacement. It is reentrant, so batchPreviousDataAndCreateNewSession can
     * lock again when called from inside updateSessionIfRequired.
     */
    private final Object lock = new Object();
    /**
     * Only the context from the first getInstance call is kept. deleteUserSession uses it.
     */
    private Context context;
    /**
     * Null when nothing was stored or after deleteUserSession. Only createAndPersistNewSession
     * assigns a new object.
     */
    private UserSession session;
    private MoECoreEvaluator evaluator;
    /**
     * Set after the first onActivityStart and cleared by onAppClose, so the traffic source is
     * evaluated once per foreground visit. While false, onEventTracked may start a new session.
     */
    private boolean hasProcessedAppOpen;

    private AnalyticsHelper(Context context) {
        this.context = context;
        session = StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig())
                .getUserSession();
        evaluator = new MoECoreEvaluator();
    }

    /**
     * Batches the pending data and starts a new session.
     *
     * @param context  Context
     * @param newState traffic source of the new session
     */
    private void batchPreviousDataAndCreateNewSession(Context context, TrafficSource newState) {
        synchronized (lock) {
            Logger.v(TAG + " batchPreviousDataAndCreateNewSession() : Will try to batch data and create new session");
            // Pending data is batched before the session field is replaced, so batching runs while
            // the old session is still current.
            DataSyncManager.getInstance().batchData(context);
            createAndPersistNewSession(context, newState);
        }
    }

    /**
     * Creates a new session and persists it.
     *
     * @return the new session
     */
    private UserSession createAndPersistNewSession(Context context, TrafficSource trafficSource) {
        // Replaces the in-memory session first, then writes the same object to storage.
        session = createNewSession(trafficSource);
        Logger.v(TAG + " createAndPersistNewSession() : New session: " + session.toString());
        persistUserSession(context, session);
        return session;
    }

    private UserSession createNewSession(TrafficSource trafficSource) {
        long currentTime = MoEUtils.currentMillis();
        // Uses a random UUID as the ID. One millisecond reading supplies both the ISO start text
        // and the raw millis value.
        return new UserSession(UUID.randomUUID().toString(), MoEUtils.getTimeInISO(currentTime), trafficSource,
                currentTime);
    }

    /**
     * Double-checked lazy creation. A context passed after the first call is ignored.
     */
    public static AnalyticsHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (AnalyticsHelper.class) {
                if (instance == null) {
                    instance = new AnalyticsHelper(context);
                }
            }
        }

        return instance;
    }

    private void persistUserSession(Context context, UserSession session) {
        // A null session is skipped, so the stored copy stays untouched.
        if (session != null) {
            StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig())
                    .storeUserSession(session);
        }
    }

    /**
     * Checks are applied in order, and the first match wins: no session, then source update
     * allowed within the current session, then expired session, then changed source. If none
     * match, the session is kept unchanged.
     */
    private void updateSessionIfRequired(Context context, TrafficSource trafficSource) {
        synchronized (lock) {
            Logger.v(TAG + " updateSessionIfRequired() : New source: " + trafficSource);

            if (session == null) {
                Logger.v(TAG + " updateSessionIfRequired() : No saved session for user will create a new session.");
                batchPreviousDataAndCreateNewSession(context, trafficSource);
                return;
            }

            Logger.v(TAG + " updateSessionIfRequired() : Current Session: " + session);
            if (evaluator.canUpdateSourceInCurrentSession(session, MoEUtils.currentMillis())) {
                Logger.v(TAG + " updateSessionIfRequired() : Updating Traffic source.");
                // Only changes the in-memory session. The change reaches storage when onAppClose
                // persists the session.
                session.trafficSource = trafficSource;
                Logger.v(TAG + " updateSessionIfRequired() : Updated session: " + session);
                return;
            }

            Logger.v(TAG + " updateSessionIfRequired() : Cannot update existing session, will create a new session if required.");
            if (evaluator.hasSessionExpired(session.lastInteractionTime,
                    RConfigManager.INSTANCE.getConfig().getSessionInActiveDuration(),
                    MoEUtils.currentMillis())) {
                Logger.v(TAG + " updateSessionIfRequired() : Previous session has expired. Will create a new session");
                batchPreviousDataAndCreateNewSession(context, trafficSource);
                return;
            }

            // The session is not expired here, so only a differing source forces a new session. An
            // equal source leaves it as-is.
            final TrafficSource previousSource = session.trafficSource;
            if (evaluator.hasSourceChanged(previousSource, trafficSource)) {
                Logger.v(TAG + " updateSessionIfRequired() : Source changed. will create a new session");
                batchPreviousDataAndCreateNewSession(context, trafficSource);
            }
        }
    }

    private void updateUserSessionIfRequired(Activity context) {
        try {
            Logger.v(TAG + " updateUserSessionIfRequired() : ");

            Context appContext = context.getApplicationContext();
            // The source is read from the starting activity, matched against the identifiers from
            // remote config.
            TrafficSource trafficSource =
                    new SourceProcessor().getTrafficSourceFromActivity(context,
                            RConfigManager.INSTANCE.getConfig().getSourceIdentifiers());

            Logger.v(TAG + " updateUserSessionIfRequired() : Computed Source " + trafficSource);

            // The application context is passed on for storage and batching, so the activity
            // itself is not kept.
            updateSessionIfRequired(appContext, trafficSource);
        } catch (Exception e) {
            // Failures are logged and swallowed, so activity start still completes and
            // onActivityStart still sets hasProcessedAppOpen.
            Logger.e(TAG + " onAppOpen() : Exception: ", e);
        }
    }

    /**
     * Clears both the memory and storage copies. The next source update or interactive event then
     * takes the no-session path and creates a fresh session.
     */
    public void deleteUserSession() {
        session = null;
        StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig())
                .deleteUserSession();
    }

    public UserSession getSession() {
        return session;
    }

    public void onActivityStart(Activity context) {
        Logger.v(TAG + " onActivityStart() : Will try to process traffic information.");
        if (session != null) {
            Logger.v(TAG + " onActivityStart() : Existing Session " + session.toString());
        }

        Context appContext = context.getApplicationContext();

        // Checked before the flag, so a disabled SDK never marks the app open as processed.
        if (!StorageProvider.INSTANCE.getRepository(appContext, SdkConfig.getConfig())
                .getFeatureStatus().isSdkEnabled()) {
            Logger.v(TAG + " onActivityStart() : SDK Disabled.");
            return;
        }

        // Later activity starts in the same foreground visit skip source processing until
        // onAppClose resets the flag.
        if (hasProcessedAppOpen){
            Logger.v(TAG + " onActivityStart() : App Open already processed. Ignoring");
            return;
        }

        updateUserSessionIfRequired(context);
        hasProcessedAppOpen = true;
    }

    /**
     * Resetting the flag lets the next activity start evaluate the source again. Stamping and
     * persisting the interaction time lets expiry be judged on the next launch.
     */
    public void onAppClose(Context context) {
        Logger.v(TAG + " onAppClose() : ");
        if (!StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig())
                .getFeatureStatus().isSdkEnabled()) {
            Logger.v(TAG + " onAppClose() : SDK disabled");
            return;
        }

        hasProcessedAppOpen = false;

        updateLastInteractionTime(MoEUtils.currentMillis());

        persistUserSession(context, session);
    }

    public void onEventTracked(Event event, Context context) {
        try {
            Logger.v(TAG + " onEventTracked() : Will update last interaction time if required. "
                    + "Event: " + event.dataPoint);

            // check if sdk is enabled then only process the data
            if (!StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig())
                    .getFeatureStatus().isSdkEnabled()) {
                Logger.v(TAG + " onEventTracked() : SDK disabled");
                return;
            }

            // Only interactive events can extend or roll over a session.
            if (!event.isInteractiveEvent) {
                Logger.v(TAG + " onEventTracked() : No operation required. Tracked event is non-interactive");
                return;
            }

            // User attribute updates are interactive but never affect the session.
            if ("EVENT_ACTION_USER_ATTRIBUTE".equals(event.name)) {
                Logger.v(TAG + " updateSession() : Need not update session info since user attribute is tracked.");
                return;
            }

            // Before the app open has been processed, an expired session starts a new one with no
            // source. A missing session is treated as a last interaction time of 0 in this check.
            if (!hasProcessedAppOpen && evaluator.hasSessionExpired(session == null ? 0 :
                            session.lastInteractionTime,
                    RConfigManager.INSTANCE.getConfig().getSessionInActiveDuration(),
                    MoEUtils.currentMillis())) {
                Logger.v(TAG + " onEventTracked() : Source not processed yet. Will create new session");
                batchPreviousDataAndCreateNewSession(context, null);
                return;
            }

            // In the foreground the interaction time is not refreshed per event. onAppClose stamps
            // it instead.
            if (MoEngage.isAppForeground()) {
                Logger.v(TAG + " updateSession() : App is in foreground no action required.");
                return;
            }

            if (session == null) {
                Logger.v(TAG + " onEventTracked() : No previous session. Will create a new session");
                batchPreviousDataAndCreateNewSession(context, null);
                return;
            }

            // In the background an expired session rolls over with no source. Otherwise the event
            // counts as activity and pushes back expiry.
            if (evaluator.hasSessionExpired(session.lastInteractionTime, RConfigManager
                    .INSTANCE.getConfig().getSessionInActiveDuration(), MoEUtils.currentMillis())) {
                Logger.v(TAG + " onEventTracked() : Session has expired.");
                batchPreviousDataAndCreateNewSession(context, null);
            } else {
                updateLastInteractionTime(MoEUtils.currentMillis());
            }
        } catch (Exception e) {
            Logger.e(TAG + " onEventTracked() : Exception: ", e);
        }
    }

    public void onLogout(Context context) {
        // Starts a sourceless session without batching. The previous session object is simply
        // replaced and overwritten in storage.
        createAndPersistNewSession(context, null);
    }

    /**
     * Feeds the click's source into the same decision path as an activity start, but does not
     * check or change hasProcessedAppOpen.
     */
    public void onNotificationClicked(Context context, TrafficSource source) {
        try {
            Logger.v(TAG + " onNotificationClicked() : " + "Source " + source);

            if (!StorageProvider.INSTANCE.getRepository(context, SdkConfig.getConfig())
                    .getFeatureStatus().isSdkEnabled()) {
                Logger.v(TAG + " onNotificationClicked() : SDK disabled");
                return;
            }

            updateSessionIfRequired(context, source);
        } catch (Exception e) {
            Logger.e(TAG + " onNotificationClicked() : ", e);
        }
    }

    /**
     * Does nothing when there is no session. It only updates memory, and the value is persisted by
     * onAppClose.
     */
    public void updateLastInteractionTime(long time) {
        if (session != null) {
            session.lastInteractionTime = time;
        }
    }
}
