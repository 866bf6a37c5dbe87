package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Row of an offers list: binds one item and reports its taps to the click listener.
 */
public abstract class OffersViewHolder extends WizardViewHolder {

    public final WizardListener clickListener;

    public OffersViewHolder(View view, Context context, WizardListener clickListener) {
        super(view, context, clickListener);
        this.clickListener = clickListener;
    }
}
