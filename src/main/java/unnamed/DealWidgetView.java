package unnamed;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Shows a {@link DealWidgetItem}'s title as a full-width line of text.
 */
public class DealWidgetView extends GratificationView {

    public DealWidgetView(Context context, ViewGroup parent, DealWidgetItem item) {
        super(context, item.title);
    }
}
