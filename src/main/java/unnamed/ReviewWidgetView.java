package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Shows a {@link ReviewWidgetItem}'s title as a full-width line of text.
 */
public class ReviewWidgetView extends GratificationView {

    public ReviewWidgetView(Context context, ViewGroup parent, ReviewWidgetItem item) {
        super(context, item.title);
    }
}
