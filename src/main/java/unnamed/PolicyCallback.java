package unnamed;

import com.lormevan.consumer.api.model.CancellationPolicy;

import java.util.List;

/**
 * Taps on the hotel policies: a policy's details asked for, and the policy whose title is shown.
 */
public interface PolicyCallback {

    void onPolicyInfoRequested(String title, List<CancellationPolicy> policyInfoList);

    void onPolicyTitleChanged(String oldTitle, String newTitle);
}
