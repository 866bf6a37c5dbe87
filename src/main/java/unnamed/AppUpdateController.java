package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.model.AppUpdateType;

/**
 * Checks for and runs in-app updates; AppUpdateType decides between the immediate and flexible
 * flows.
 */
public interface AppUpdateController {

    /** Returns a task that yields the {@link AppUpdateInfo}. */
    Task<AppUpdateInfo> requestAppUpdateInfo();

    /**
     * Starts an in-app update flow.
     *
     * @throws IntentSender.SendIntentException if the update flow stops because of an error.
     */
    boolean startUpdateFlow(
            AppUpdateInfo appUpdateInfo,
            @AppUpdateType int appUpdateOptions,
            Activity activity,
            int requestCode)
            throws IntentSender.SendIntentException;

    /** Completes the update flow started by {@link #startUpdateFlow}. */
    Task<Void> completeUpdate();

    /** Registers a listener for installation status updates. */
    void addListener(InstallStateUpdatedListener listener);

    /** Removes a listener that has been registered with {@link #addListener}. */
    void removeListener(InstallStateUpdatedListener listener);

}
