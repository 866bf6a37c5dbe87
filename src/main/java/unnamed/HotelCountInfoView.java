/*
 * Inflates a row that shows a count of hotels and exposes the inflated view through getView. The
 * constructor copies the count from the config and fills the text at once, and updateCountText
 * picks the singular or plural string.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class HotelCountInfoView implements ViewProvider {

    public HotelCountConfig config;
    public View view;
    public Context context;
    public OyoTextView countText;
    public int count;

    public HotelCountInfoView(Context context, ViewGroup parent, HotelCountConfig data) {
        this.context = context;
        this.config = data;
        // Passing parent with attachToRoot false lets inflation read the parent's layout rules
        // without adding the row to it. The params are replaced just after with full width and
        // wrapped height.
        this.view = LayoutInflater.from(context).inflate(R.layout.hotel_count_info_view, parent, false);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(params);

        countText = (OyoTextView) view.findViewById(R.id.hotel_count);

        // The count is copied once. A later change to config.count shows up only if count is set
        // and updateCountText is called again.
        count = config.count;

        updateCountText();
    }

    public final void updateCountText() {
        // Only values above 1 use the plural string. For example, 3 picks oyos_count, while 1, 0
        // and negative counts all pick oyo_count.
        if (count > 1) {
            countText.setText(ResourceUtils.getString(R.string.oyos_count, count));

        } else {
            countText.setText(ResourceUtils.getString(R.string.oyo_count, count));
        }
    }

    @Override
    public View getView() {
        return view;
    }

}
