/*
 * Static setters that write each dependency straight into a field of LauncherActivity without null
 * checks; each dependency must be injected before the activity reads that field.
 */
package unnamed;

import com.lormevan.consumer.activity.LauncherActivity;

public final class LauncherActivityInjector {

    /**
     * The appLoadTracker field receives a BookingFlowCallbacks instance.
     */
    public static void injectAppLoadTracker(LauncherActivity launcherActivity, BookingFlowCallbacks bookingFlowCallbacks) {
        launcherActivity.appLoadTracker = bookingFlowCallbacks;
    }

    public static void injectErrorReporter(LauncherActivity launcherActivity, CrashReporter errorReporter) {
        launcherActivity.errorReporter = errorReporter;
    }

    public static void injectPermissionResponseStore(LauncherActivity launcherActivity, BooleanWrapper booleanWrapper) {
        launcherActivity.permissionResponseStore = booleanWrapper;
    }

    public static void injectTaskScheduler(LauncherActivity launcherActivity, TaskExecutor2 taskExecutor) {
        launcherActivity.taskScheduler = taskExecutor;
    }
}
