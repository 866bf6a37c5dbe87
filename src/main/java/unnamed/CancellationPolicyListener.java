package unnamed;

import com.lormevan.consumer.api.model.CancellationPolicy;

import java.util.List;

/**
 * Receives the result of loading cancellation policies, either as an error string or as the loaded
 * list.
 */
public interface CancellationPolicyListener {
    void onPoliciesError(String str);

    void onPoliciesLoaded(String str, List<? extends CancellationPolicy> list);
}
