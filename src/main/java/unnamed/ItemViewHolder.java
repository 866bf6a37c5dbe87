/*
 * View holder that reuses the OffersViewHolder setup but binds nothing: bind ignores the given
 * provider and leaves the view as it is.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public class ItemViewHolder extends OffersViewHolder {

    public ItemViewHolder(View view, Context context, WizardListener clickListener) {
        super(view, context, clickListener);
    }

    @Override
    public void bind(ViewTypeProvider provider) {
    }

}
