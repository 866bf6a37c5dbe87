package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Shows a {@link GratificationItem}'s message as a full-width line of text.
 */
public class GratificationView implements ViewProvider {

    private final OyoTextView view;

    public GratificationView(Context context, ViewGroup parent, GratificationItem item) {
        this(context, item == null ? null : item.message);
    }

    /** The full-width text line the other info widgets with one text show too. */
    protected GratificationView(Context context, CharSequence text) {
        view = new OyoTextView(context);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = AppUtils2.dpToPx(16.0f);
        view.setPadding(padding, padding, padding, padding);
        view.setText(text);
    }

    @Override
    public View getView() {
        return view;
    }
}
