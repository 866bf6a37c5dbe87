package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

/**
 * The wizard row the tier plans are pinned over; the tier page reads its bounds while the list
 * scrolls to move the plans with it.
 */
public class WizardTierInfoViewHolder extends WizardViewHolder {

    public WizardTierInfoViewHolder(View view, Context context, WizardListener listener) {
        super(view, context, listener);
    }

    @Override
    public void bind(ViewTypeProvider item) {
    }

    /** The row's bounds in the list that holds it. */
    public void getVisibleRect(Rect rect) {
        itemView.getHitRect(rect);
    }
}
