/*
 * Mutable wizard screen state. The items list starts as an empty ArrayList, the messages, pricing
 * and payment info stay null, and all three flags stay false until they are set.
 */
package unnamed;

import com.lormevan.consumer.api.model.WizardMembershipPricing;
import com.lormevan.consumer.oyowizard.model.WizardMessages;

import java.util.ArrayList;
import java.util.List;

public class WizardState2 {

    public List<ViewTypeProvider> items = new ArrayList<>();

    public WizardMessages messages;

    public WizardMembershipPricing membershipPricing;

    public boolean isLoading;

    public boolean isSelected;

    public boolean isEnabled;

    public TierPlanConfig paymentInfo;
}
