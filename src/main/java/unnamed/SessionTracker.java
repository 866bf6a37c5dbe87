/*
 * Tracks app usage sessions through activity lifecycle callbacks that initialize registers once.
 * Resume and pause update a count of resumed activities on the calling thread, then queue session
 * work on one single-thread scheduled executor, so every session change made here runs in order on
 * that thread. The last pause schedules a timeout task that logs deactivation and drops the
 * session unless a resume cancels it first. A resume after a gap longer than the timeout closes
 * the old session and starts a new one, while a shorter gap over one second counts as an
 * interruption. After each update the session is saved.
 */
package unnamed;

import com.facebook.appevents.AppEventsLogger;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SessionTracker {
    public static final String logTag = "d3";
    public static final ScheduledExecutorService backgroundExecutor = Executors.newSingleThreadScheduledExecutor();
    public static final Object lock = new Object();
    /**
     * Reset to zero by pauseActivity if pauses outnumber resumes.
     */
    public static AtomicInteger resumedActivities = new AtomicInteger(0);
    public static volatile SessionInfo currentSession;
    public static AtomicBoolean initialized = new AtomicBoolean(false);
    public static String appId;
    /**
     * Pending session-end task, or null; it is written under lock and read under lock when
     * cancelled.
     */
    public static volatile ScheduledFuture sessionTimeoutFuture = null;
    /**
     * Count of started but not yet stopped activities; zero means the app is in the background.
     */
    public static int startedCount = 0;
    public static WeakReference<Activity> currentActivity;
    /**
     * Wall-clock time of the latest resume, used to measure time spent when the next pause is
     * handled.
     */
    public static long lastResumeTime;

    public static void initialize(Application application, String applicationId) {
        // Only the first call registers callbacks; later calls return at once and keep the first
        // application id.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        FeatureManager.checkFeature(FeatureManager.Feature.CodelessEvents, new FeatureManager.Callback() {
            @Override
            public void onCompleted(boolean codelessEventsEnabled) {
                if (codelessEventsEnabled) {
                    CodelessManager.enable();
                } else {
                    CodelessManager.disable();
                }
            }
        });
        appId = applicationId;
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                Logger.log(LoggingBehavior.APP_EVENTS, logTag, "onActivityCreated");
                NumberParser.check();
                SessionTracker.initSessionIfNeeded(activity);
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                Logger.log(LoggingBehavior.APP_EVENTS, logTag, "onActivityDestroyed");
                SessionTracker.logActivityDestroy(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
                Logger.log(LoggingBehavior.APP_EVENTS, logTag, "onActivityResumed");
                NumberParser.check();
                SessionTracker.recordActivityResume(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
                Logger.log(LoggingBehavior.APP_EVENTS, logTag, "onActivityPaused");
                NumberParser.check();
                SessionTracker.pauseActivity(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                incrementStartedCount();
                Logger.log(LoggingBehavior.APP_EVENTS, logTag, "onActivityStarted");
            }

            @Override
            public void onActivityStopped(Activity activity) {
                Logger.log(LoggingBehavior.APP_EVENTS, logTag, "onActivityStopped");
                AppEventsLogger.onContextStop();
                decrementStartedCount();
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                Logger.log(LoggingBehavior.APP_EVENTS, logTag, "onActivitySaveInstanceState");
            }
        });
    }

    public static int getSessionTimeoutSeconds() {
        return getSessionTimeoutFromSettings();
    }

    public static int getSessionTimeoutFromSettings() {
        String appId = com.facebook.b.f();
        AppSettings appSettings = AppSettingsManager.getAppSettings(appId);
        // Falls back to the default timeout when no settings are available for the app id.
        if (appSettings == null) {
            return TimeoutDefaults.getDefaultTimeoutSeconds();
        }
        return appSettings.getSessionTimeoutInSeconds();
    }

    public static void pauseActivity(final Activity activity) {
        // Clamped so a pause without a matching resume cannot drive the count negative.
        if (resumedActivities.decrementAndGet() < 0) {
            resumedActivities.set(0);
        }
        // Drops any earlier pending timeout, so only the one this pause may schedule can remain.
        cancelSessionTimeout();
        // Captured here rather than inside the task, so the queued work records when the pause
        // happened.
        final long pauseTime = System.currentTimeMillis();
        final String activityName = Utility.getActivityName(activity);
        CodelessManager.onActivityPaused(activity);
        Runnable pauseLogic = new Runnable() {
            @Override
            public void run() {
                // A pause can be handled with no session in memory, in which case a session is
                // started at the pause time.
                if (getCurrentSession() == null) {
                    setCurrentSession(new SessionInfo(Long.valueOf(pauseTime), null));
                }
                getCurrentSession().setLastEventTime(pauseTime);
                if (getResumedActivityCount().get() <= 0) {
                    // ends the session if no activity resumes before the timeout
                    Runnable endSessionRunnable = new Runnable() {
                        @Override
                        public void run() {
                            // Rechecked when the task fires because a resume may have come after
                            // scheduling, and cancel(false) does not stop a task that is already
                            // running.
                            if (getResumedActivityCount().get() <= 0) {
                                SessionLogger.logDeactivateApp(activityName, getCurrentSession(), getAppId());
                                SessionInfo.clear();
                                setCurrentSession(null);
                            }
                            synchronized (getLock()) {
                                setSessionTimeoutFuture(null);
                            }
                        }
                    };
                    synchronized (getLock()) {
                        // Scheduled on the same executor, so the timeout stays ordered with later
                        // resume and pause work.
                        setSessionTimeoutFuture(getBackgroundExecutor().schedule(endSessionRunnable, getSessionTimeoutSeconds(), TimeUnit.SECONDS));
                    }
                }
                long resumedAt = SessionTracker.getLastResumeTime();
                long timeSpentInSeconds = 0;
                // Integer division drops the fraction: a resume at 10,000 ms and a pause at 12,500
                // ms log 2 seconds, and with no earlier resume the time logged is 0.
                if (resumedAt > 0) {
                    timeSpentInSeconds = (pauseTime - resumedAt) / 1000;
                }
                TimeSpentTracker.logTimeSpent(activityName, timeSpentInSeconds);
                getCurrentSession().save();
            }
        };
        backgroundExecutor.execute(pauseLogic);
    }

    public static void recordActivityResume(Activity activity) {
        // Held weakly so the tracker does not keep a finished activity in memory.
        currentActivity = new WeakReference<Activity>(activity);
        resumedActivities.incrementAndGet();
        cancelSessionTimeout();
        // Stored for the next pauseActivity and captured for the task below.
        final long resumeTime = SessionTracker.lastResumeTime = System.currentTimeMillis();
        final String activityName = Utility.getActivityName(activity);

        CodelessManager.onActivityResumed(activity);
        DeferredDeepLinkHelper.onActivityResumed(activity);
        ActivityResumeHandler.handle(activity);

        final Context appContext = activity.getApplicationContext();
        Runnable resumeLogic = new Runnable() {
            @Override
            public void run() {
                if (getCurrentSession() == null) {
                    setCurrentSession(new SessionInfo(Long.valueOf(resumeTime), null));
                    SessionLogger.logActivateApp(activityName, null, getAppId(), appContext);
                } else if (getCurrentSession().getLastEventTime() != null) {
                    long suspendTime = resumeTime - getCurrentSession().getLastEventTime();
                    // The gap is in milliseconds and the timeout in seconds: with a 60-second
                    // timeout, a 90,000 ms gap starts a new session, 5,000 ms counts an
                    // interruption, and 500 ms changes only the last event time.
                    if (suspendTime > getSessionTimeoutSeconds() * 1000) {
                        SessionLogger.logDeactivateApp(activityName, getCurrentSession(), getAppId());
                        SessionLogger.logActivateApp(activityName, null, getAppId(), appContext);
                        setCurrentSession(new SessionInfo(Long.valueOf(resumeTime), null));
                    } else if (suspendTime > 1000) {
                        getCurrentSession().incrementInterruptionCount();
                    }
                }
                getCurrentSession().setLastEventTime(resumeTime);
                getCurrentSession().save();
            }
        };
        backgroundExecutor.execute(resumeLogic);
    }

    public static void handleActivityPaused(Activity activity) {
        pauseActivity(activity);
    }

    public static void destroyActivity(Activity activity) {
        logActivityDestroy(activity);
    }

    public static void logActivityDestroy(Activity activity) {
        CodelessManager.onActivityDestroyed(activity);
    }

    public static void initSessionIfNeeded(final Activity activity) {
        backgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Loads a stored session only when none is in memory; queued from
                // onActivityCreated, it runs before that activity's resume task on the single
                // executor.
                if (getCurrentSession() == null) {
                    setCurrentSession(SessionInfo.load());
                }
            }
        });
    }

    public static UUID getCurrentSessionId() {
        if (currentSession != null) {
            return currentSession.getSessionId();
        }
        return null;
    }

    public static Activity getCurrentActivity() {
        // Null before the first resume or once the activity has been garbage collected.
        return currentActivity != null ? currentActivity.get() : null;
    }

    public static boolean isInBackground() {
        return startedCount == 0;
    }

    public static SessionInfo getCurrentSession() {
        return currentSession;
    }

    public static SessionInfo setCurrentSession(SessionInfo session) {
        currentSession = session;
        return session;
    }

    public static String getAppId() {
        return appId;
    }

    public static long getLastResumeTime() {
        return lastResumeTime;
    }

    public static ScheduledExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public static AtomicInteger getResumedActivityCount() {
        return resumedActivities;
    }

    public static void cancelSessionTimeout() {
        synchronized (getLock()) {
            if (sessionTimeoutFuture != null) {
                // cancel(false) lets a timeout task that has already started finish, and that task
                // rechecks the resumed count itself.
                sessionTimeoutFuture.cancel(false);
            }
            setSessionTimeoutFuture(null);
        }
    }

    public static Object getLock() {
        return lock;
    }

    public static ScheduledFuture setSessionTimeoutFuture(ScheduledFuture scheduledFuture) {
        sessionTimeoutFuture = scheduledFuture;
        return scheduledFuture;
    }

    public static String getLogTag() {
        return logTag;
    }

    public static int incrementStartedCount() {
        // Returns the count before the change, as post-increment does.
        return startedCount++;
    }

    public static int decrementStartedCount() {
        // Returns the count before the change, as post-decrement does.
        return startedCount--;
    }
}
