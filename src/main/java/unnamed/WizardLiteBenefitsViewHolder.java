package unnamed;

import android.content.Context;
import android.view.View;

/** The wizard row of the lite plan's benefits (view type 15). */
public class WizardLiteBenefitsViewHolder extends WizardTextRowHolder {

    public WizardLiteBenefitsViewHolder(View view, Context context, WizardListener listener) {
        super(view, context, listener);
    }
}
