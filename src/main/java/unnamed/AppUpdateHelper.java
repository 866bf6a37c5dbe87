package unnamed;

import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.core.api.model.LazyInitResponse;

/**
 * Runs the store's in-app update for the home screen when the server asks for one: a forced
 * upgrade as an immediate update (request code 103), a recommended one as a flexible update
 * (request code 102) whose download the home screen offers to install.
 */
public class AppUpdateHelper {
    public final BaseActivity activity;
    public final AppUpdateManager updateController;

    public AppUpdateHelper(BaseActivity activity) {
        this.activity = activity;
        this.updateController = AppUpdateManagerFactory.create(activity);
    }

    public AppUpdateManager getUpdateController() {
        return updateController;
    }

    public void checkForUpdate(LazyInitResponse response) {
        if (response == null || !(response.forceUpgrade || response.recommendedUpgrade)) {
            return;
        }
        final boolean forced = response.forceUpgrade;
        final int updateType = forced ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        updateController.getAppUpdateInfo().addOnSuccessListener(info -> {
            if (activity.isFinishing() || info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
                    || !info.isUpdateTypeAllowed(updateType)) {
                return;
            }
            try {
                updateController.startUpdateFlowForResult(info, updateType, activity, forced ? 103 : 102);
            } catch (IntentSender.SendIntentException e) {
                Logger2.INSTANCE.logException(e);
            }
        });
    }

    /** A forced update installs as soon as it is downloaded; a recommended one waits for the user. */
    public void onUpdateDownloaded(boolean forced) {
        if (forced) {
            updateController.completeUpdate();
        }
    }

    /** Reports how the store's update flow ended: taken up (true) or turned down (false). */
    public void handleResult(boolean accepted) {
        GaEventTracker.sendEvent("Home Page", accepted ? "App Update Accepted" : "App Update Declined");
    }

    public void handleSuccess() {
        handleResult(true);
    }

    public void onInstallClicked() {
        GaEventTracker.sendEvent("Home Page", "App Update Install Clicked");
    }
}
