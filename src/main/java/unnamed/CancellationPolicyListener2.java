package unnamed;

import com.lormevan.consumer.api.model.CancellationPolicy;

import java.util.List;

/**
 * Callbacks keyed by an id string, for a policy title change and for loaded policies.
 */
public interface CancellationPolicyListener2 {
    void onPolicyTitleChanged(String id, String title);

    void onPoliciesLoaded(String id, List<? extends CancellationPolicy> cancellationPolicies);
}
