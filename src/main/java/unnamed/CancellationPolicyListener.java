/*
 * Callback for loading cancellation policies: one method reports an error text, the other a title
 * plus the policy list.
 */
package unnamed;

import com.lormevan.consumer.api.model.CancellationPolicy;

import java.util.List;

public interface CancellationPolicyListener {
    void onPoliciesError(String error);

    void onPoliciesLoaded(String title, List<? extends CancellationPolicy> policies);
}
