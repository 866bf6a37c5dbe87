package unnamed;

import android.content.Context;
import android.view.View;

/** The wizard row of a membership benefit (view type 2). */
public class WizardBenefitViewHolder extends WizardTextRowHolder {

    public WizardBenefitViewHolder(View view, Context context, WizardListener listener) {
        super(view, context, listener);
    }
}
