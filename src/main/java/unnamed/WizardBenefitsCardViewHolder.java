package unnamed;

import android.content.Context;

import com.lormevan.consumer.oyowizard.ui.WizardBenefitsCardView;

/** The wizard row listing a plan's booking benefits (view type 9). */
public class WizardBenefitsCardViewHolder extends WizardViewHolder {
    private final WizardBenefitsCardView cardView;

    public WizardBenefitsCardViewHolder(WizardBenefitsCardView cardView, Context context, WizardListener listener) {
        super(cardView, context, listener);
        this.cardView = cardView;
    }

    @Override
    public void bind(ViewTypeProvider item) {
        if (item instanceof BookingSection) {
            cardView.bindData((BookingSection) item);
        }
    }
}
