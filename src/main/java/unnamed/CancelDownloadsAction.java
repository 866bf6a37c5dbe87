/*
 * Runs one request against a remote service. On execute it copies the module names, gets the
 * service from the SplitManager's holder and calls loadItems with the package name, a new bundle
 * and a ServiceCallback bound to taskSource.
 */
package unnamed;

import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public final class CancelDownloadsAction extends BaseAction {
    public final SplitManager splitManager;
    public final List moduleNames;
    public final TaskCompletionSource taskSource;

    public CancelDownloadsAction(SplitManager splitManager,
                          TaskCompletionSource actionSource, List moduleNames, TaskCompletionSource taskSource) {
        // actionSource goes to BaseAction, while taskSource is handed to the ServiceCallback and
        // failed in the catch block below.
        super(actionSource);
        this.splitManager = splitManager;
        this.moduleNames = moduleNames;
        this.taskSource = taskSource;
    }

    @Override
    public final void execute() {
        ArrayList items = SplitManager.copyToArrayList(this.moduleNames);

        try {
            ((RemoteMediaService) SplitManager.getServiceHolder(this.splitManager).getService()).loadItems(SplitManager.getPackageName(this.splitManager), items, SplitManager.createBundle(), new ServiceCallback<>(this.splitManager, this.taskSource, (byte[]) null));
        } catch (RemoteException e) {
            // A RemoteException is logged and completes taskSource with an error.
            SplitManager.getLogger().error(e, "cancelDownloads(%s)", this.moduleNames);
            this.taskSource.trySetException(new RuntimeException(e));
        }

    }
}
