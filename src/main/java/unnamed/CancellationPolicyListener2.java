package unnamed;

import com.lormevan.consumer.api.model.CancellationPolicy;

import java.util.List;

/**
 * Callbacks keyed by an id string, for a policy title change and for loaded policies.
 */
public interface CancellationPolicyListener2 extends RestrictionClickListener {
    void onPolicyTitleChanged(String id, String title);

    void onPoliciesLoaded(String id, List<? extends CancellationPolicy> cancellationPolicies);

    /** A tapped policy link opens its url like a changed policy title. */
    @Override
    default void onLinkClick(String title, String url) {
        onPolicyTitleChanged(title, url);
    }
}
