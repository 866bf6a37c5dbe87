package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** The wizard row that tells a member when the membership expires, from the renewal description. */
public class WizardExpiryViewHolder extends WizardViewHolder {
    private final TextView descriptionView;

    public WizardExpiryViewHolder(View view, Context context, WizardListener listener) {
        super(view, context, listener);
        descriptionView = new TextView(context);
        ((ViewGroup) view).addView(descriptionView);
    }

    @Override
    public void bind(ViewTypeProvider item) {
        String description = item instanceof WizardDescriptionItem ? ((WizardDescriptionItem) item).description : null;
        descriptionView.setText(description);
        itemView.setVisibility(description == null ? View.GONE : View.VISIBLE);
    }

    /** The row's bounds in the list that holds it. */
    public void getVisibleRect(Rect rect) {
        itemView.getHitRect(rect);
    }
}
