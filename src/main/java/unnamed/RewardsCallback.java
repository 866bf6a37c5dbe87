package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.referral.milestone.model.RewardsResponse;

/**
 * Told the outcome of a rewards fetch.
 */
public interface RewardsCallback {
    void onSuccess(RewardsResponse response);

    void onError(ServerErrorModel error);
}
