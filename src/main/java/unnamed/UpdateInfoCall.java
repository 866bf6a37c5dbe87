/*
 * Runs one update-info request for a key against the remote service held by the BcpReferralRepo;
 * results reach the caller through a RequestInstallCallback wrapping the callback and key, while a
 * RemoteException is logged with the key and reported to the callback as a RuntimeException.
 */
package unnamed;

import android.os.RemoteException;

public final class UpdateInfoCall extends BaseAction {
    public final BcpReferralRepo client;
    public final String key;
    public final UpdateInfoCallback callback;

    public UpdateInfoCall(BcpReferralRepo client, UpdateInfoCallback dispatcher, String key, UpdateInfoCallback callback) {
        super(dispatcher);
        this.client = client;
        this.key = key;
        this.callback = callback;
    }

    @Override
    public final void execute() {
        try {
            this.client.dataSource.getService().requestUpdateInfo(BcpReferralRepo.getPackageName(this.client), BcpReferralRepo.buildRequestBundle(this.client, this.key), new RequestInstallCallback(this.client, this.callback, this.key));
        } catch (RemoteException e) {
            BcpReferralRepo.getLogger().logError(e, "requestUpdateInfo(%s)", this.key);
            this.callback.onError(new RuntimeException(e));
        }
    }
}
