package unnamed;

import android.content.Context;
import android.view.View;

/** The wizard row with the member's membership details (view type 17). */
public class WizardMembershipDetailViewHolder extends WizardTextRowHolder {

    public WizardMembershipDetailViewHolder(View view, Context context, WizardListener listener) {
        super(view, context, listener);
    }
}
