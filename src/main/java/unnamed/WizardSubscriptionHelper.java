package unnamed;

import android.content.Context;

import com.lormevan.consumer.api.model.WizardSubscriptionDetails;
import com.lormevan.consumer.api.model.WizardSubscriptionResponse;
import com.lormevan.consumer.oyowizard.model.Benefit;

/**
 * Turns a subscription response into what the subscription dialog shows: the plan's label and
 * name, the call to action and one row per benefit of the plan.
 */
public final class WizardSubscriptionHelper {

    private WizardSubscriptionHelper() {
    }

    public static RequestPayload createPayload(WizardSubscriptionResponse response, Context context) {
        RequestPayload payload = new RequestPayload();
        payload.title = response.ctaText;
        WizardSubscriptionDetails details = response.wizardSubscriptionDetails;
        if (details != null) {
            payload.label = details.currentPlan;
            payload.type = details.wizardDisplayName;
        }
        if (response.wizardBenefits != null && response.wizardBenefits.wizardBenefit != null) {
            for (Benefit benefit : response.wizardBenefits.wizardBenefit) {
                WizardBenefitCellData row = new WizardBenefitCellData();
                row.title = benefit.title;
                row.items = benefit.subtitle;
                payload.items.add(row);
            }
        }
        return payload;
    }
}
