/*
 * Decides whether work that needs a non-roaming network must wait, using the network state tracker
 * from ConstraintTrackers.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.impl.model.WorkSpec;

public class NetworkNotRoamingController extends ConstraintControllerBase<NetworkStatus> {

    public static final String TAG = TaggedLogger.tagWithPrefix("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean hasConstraint(WorkSpec workSpec) {
        // Applies only to work specs whose constraints.b() equals NOT_ROAMING.
        return workSpec.constraints.b() == NetworkRequirement.NOT_ROAMING;
    }

    @Override
    public boolean isConstrained(NetworkStatus state) {
        // A true result means the work is blocked. Below API 24 only a missing connection blocks
        // work; from API 24 on, a roaming connection blocks it too.
        if (Build.VERSION.SDK_INT < 24) {
            TaggedLogger.get().log(NetworkNotRoamingController.TAG,
                    "Not-roaming network constraint is not supported before API 24, "
                            + "only checking for connected state.");
            return !state.isConnected();
        } else {
            return !state.isConnected() || !state.isNotRoaming();
        }
    }
}
