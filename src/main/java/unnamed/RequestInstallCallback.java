/*
 * Completes an install request task from the service's result bundle. After the base handling, a
 * non-zero error code fails the task with an InstallException carrying that code. Otherwise the
 * task receives UpdateInfo built from the bundle and the stored request key.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.install.InstallException;

public final class RequestInstallCallback extends RequestCallback<UpdateInfo> {
    public final InstallManager installManager;
    public final String requestKey;

    public RequestInstallCallback(InstallManager installManager, TaskSource taskSource, String str) {
        super(installManager, new PlayCoreLogger("OnRequestInstallCallback"), taskSource);
        this.installManager = installManager;
        this.requestKey = str;
    }

    @Override
    public final void onResult(Bundle bundle) throws RemoteException {
        super.onResult(bundle);
        if (InstallManager.getErrorCode(bundle) != 0) {
            this.taskSource.setException(new InstallException(InstallManager.getErrorCode(bundle)));
        } else {
            this.taskSource.setResult(InstallManager.buildUpdateInfo(this.installManager, bundle, this.requestKey));
        }
    }
}
