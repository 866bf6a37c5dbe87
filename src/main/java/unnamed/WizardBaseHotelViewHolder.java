package unnamed;

import android.content.Context;
import android.view.View;

/** The wizard row about the base hotel plan (view type 5). */
public class WizardBaseHotelViewHolder extends WizardTextRowHolder {

    public WizardBaseHotelViewHolder(View view, Context context, WizardListener listener) {
        super(view, context, listener);
    }
}
