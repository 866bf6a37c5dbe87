package unnamed;

import android.content.Context;
import android.view.View;

/** The wizard's deal banner row (view type 13); the page reports it seen when it scrolls into view. */
public class WizardDealBannerViewHolder extends WizardTextRowHolder {

    public WizardDealBannerViewHolder(View view, Context context, WizardListener listener) {
        super(view, context, listener);
    }
}
