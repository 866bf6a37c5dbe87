package unnamed;

import android.content.Context;

import com.lormevan.consumer.ui.view.OyoTextView;

/** The wizard row for a view type the adapter does not know: its item's text in a bare text view, as type 6 shows it. */
public class DefaultTextViewHolder extends OyoTextViewHolder {

    public DefaultTextViewHolder(OyoTextView view, Context context, WizardListener listener) {
        super(view, context, listener);
    }
}
