package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * A wizard row that shows its item's text (a label over a value, or a description) in a title and
 * a subtitle added to the row's container; a row with no text is hidden.
 */
public class WizardTextRowHolder extends WizardViewHolder {
    public final TextView titleView;
    public final TextView subtitleView;

    public WizardTextRowHolder(View view, Context context, WizardListener listener) {
        super(view, context, listener);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        ((ViewGroup) view).addView(titleView);
        ((ViewGroup) view).addView(subtitleView);
    }

    @Override
    public void bind(ViewTypeProvider item) {
        String title = null;
        String subtitle = null;
        if (item instanceof ViewTypeItem) {
            title = ((ViewTypeItem) item).label;
            subtitle = ((ViewTypeItem) item).value;
        } else if (item instanceof WizardDescriptionItem) {
            subtitle = ((WizardDescriptionItem) item).description;
        }
        titleView.setText(title);
        subtitleView.setText(subtitle);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        subtitleView.setVisibility(subtitle == null ? View.GONE : View.VISIBLE);
        itemView.setVisibility(title == null && subtitle == null ? View.GONE : View.VISIBLE);
    }
}
