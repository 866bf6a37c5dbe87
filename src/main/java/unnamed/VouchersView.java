package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.lormevan.consumer.R;

/**
 * The city banner of the search results' info widgets: the item's city and its hotel count.
 */
public class VouchersView extends GratificationView {

    public VouchersView(Context context, ViewGroup parent, TypedItem2 item) {
        super(context, item.title + "\n" + ResourceUtils.getString(
                item.position > 1 ? R.string.oyos_count : R.string.oyo_count, item.position));
    }
}
