package unnamed;

import android.content.Context;
import android.view.View;

/**
 * Base holder of the wizard detail list: each row binds the item of its view type. Subclasses
 * keep the context and the row listener they are built with.
 */
public abstract class ItemViewHolder2 extends WizardViewHolder {

    public ItemViewHolder2(View itemView, Context context, WizardListener listener) {
        super(itemView, context, listener);
    }
}
