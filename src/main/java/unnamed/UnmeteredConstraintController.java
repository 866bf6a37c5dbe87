/*
 * Watches network state and holds back work that needs an unmetered network until the device is
 * connected on an unmetered network.
 */
package unnamed;

import androidx.work.NetworkType;
import android.content.Context;

import androidx.work.impl.model.WorkSpec;

public class UnmeteredConstraintController extends ConstraintController<NetworkState> {
    public UnmeteredConstraintController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED;
    }

    @Override
    public boolean isConstrained(NetworkState networkState) {
        // A disconnected network or a metered connection both keep the work blocked.
        return !networkState.isConnected() || networkState.isMetered();
    }
}
