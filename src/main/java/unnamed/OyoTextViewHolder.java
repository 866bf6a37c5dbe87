package unnamed;

import android.content.Context;
import android.view.View;

import com.lormevan.consumer.ui.view.OyoTextView;

/** A wizard text row (view type 6), shown in a bare text view. */
public class OyoTextViewHolder extends WizardViewHolder {

    public OyoTextViewHolder(OyoTextView view, Context context, WizardListener listener) {
        super(view, context, listener);
    }

    @Override
    public void bind(ViewTypeProvider item) {
        String text = item instanceof WizardDescriptionItem ? ((WizardDescriptionItem) item).description
                : item instanceof ViewTypeItem ? ((ViewTypeItem) item).label : null;
        ((OyoTextView) itemView).setText(text);
        itemView.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }
}
