package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.referral.milestone.model.ReferralMilestoneResponse;

/**
 * What reaches the referral milestone page's presenter from outside its widgets: the page's
 * response or error, a retry, the contacts permission result and the page going away.
 */
public interface ReferralMilestoneListener {
    void onMilestoneResponse(ReferralMilestoneResponse response);

    void onError(ServerErrorModel error);

    void onRetry();

    void onRequestPermissionsResult(int requestCode, int[] grantResults);

    void onDetach();
}
