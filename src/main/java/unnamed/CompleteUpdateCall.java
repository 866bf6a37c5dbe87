/*
 * Action that asks a remote update service to complete an update for the package name the client
 * reports. execute passes fresh options and a CompleteUpdateCallback tied to resultSource. If the
 * remote call throws, the error is logged under methodName and resultSource fails with a
 * RuntimeException that wraps it.
 */
package unnamed;

import android.os.RemoteException;

public final class CompleteUpdateCall extends BaseAction {
    public final UpdateServiceClient updateManager;
    public final UpdateTaskSource resultSource;
    public final String methodName;

    public CompleteUpdateCall(UpdateServiceClient manager, UpdateTaskSource callback, UpdateTaskSource resultCallback, String methodName) {
        super(callback);
        updateManager = manager;
        resultSource = resultCallback;
        this.methodName = methodName;
    }

    @Override
    public final void execute() {
        try {
            updateManager.serviceConnection.getService().completeUpdate(UpdateServiceClient.packageNameOf(updateManager), UpdateServiceClient.createOptions(),
                    new CompleteUpdateCallback(updateManager, resultSource));
        } catch (RemoteException e) {
            UpdateServiceClient.logger().logError(e, "completeUpdate(%s)", methodName);
            resultSource.setException(new RuntimeException(e));
        }
    }

}
