/*
 * Runs as a queued action that subscribes this client to the remote media service. It passes the
 * client's id, the request options, and a ServiceCallback that wraps the given completion
 * callback.
 */
package unnamed;

import android.os.RemoteException;

public final class KeepAliveCallback extends BaseAction {
    public final RemoteServiceClient owner;
    public final TaskCompletion callback;

    public KeepAliveCallback(RemoteServiceClient client, TaskCompletion task, TaskCompletion callback) {
        super(task);
        this.owner = client;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            ((RemoteMediaService) RemoteServiceClient.getConnection(owner).getService()).subscribe(
                    RemoteServiceClient.getClientId(owner),
                    RemoteServiceClient.getRequestOptions(),
                    new ServiceCallback(owner, callback));
        } catch (RemoteException remoteException) {
            // A RemoteException from the call is logged under "keepAlive" and swallowed, and this
            // method signals neither completion.
            RemoteServiceClient.getLogger().error(remoteException, "keepAlive");
        }
    }
}
