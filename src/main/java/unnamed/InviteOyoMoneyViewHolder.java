/*
 * Binds a list item that shows up to two label/value texts with a dotted line between them.
 * bindItem chooses what is visible from the number of config entries: two or more show both texts
 * and the line, one shows only the first text, and none hides all three. A null item or a null
 * config list changes nothing.
 */
package unnamed;

import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.OyoMoneyWidgetConfig;
import com.lormevan.consumer.referral.ui.InviteOyoMoneyTextView;
import com.lormevan.consumer.ui.view.DottedLine;

import java.util.List;

public class InviteOyoMoneyViewHolder extends BaseWidgetViewHolder<OyoMoneyWidgetListModel> {

    public InviteOyoMoneyTextView oyoMoneyText;
    public InviteOyoMoneyTextView referredCountText;
    public DottedLine dottedLine;

    /**
     * Looks up the views once and sets both texts to the regular typeface here, so bindItem only
     * sets text and visibility. Each cast needs the layout to hold that view type under that id.
     */
    public InviteOyoMoneyViewHolder(View view) {
        super(view);
        oyoMoneyText = (InviteOyoMoneyTextView) view.findViewById(R.id.tv_oyo_money);
        referredCountText = (InviteOyoMoneyTextView) view.findViewById(R.id.tv_referred_count);
        oyoMoneyText.setTypeface(FontManager.regularTypeface);
        referredCountText.setTypeface(FontManager.regularTypeface);
        dottedLine = (DottedLine) view.findViewById(R.id.line);
    }


    @Override
    public void bindItem(OyoMoneyWidgetListModel item) {
        // The base class's bind runs before the widget-specific views are filled.
        bind(item);
        // When the item or its list is null, nothing below runs. The recycled views then keep the
        // text and visibility of the last item bound to this holder.
        if (item != null && item.getWidgetConfigs() != null) {
            List<OyoMoneyWidgetConfig> oyoMoneyWidgetConfig = item.getWidgetConfigs();
            // Only the first two entries are used. A list of three shows entries 0 and 1 and
            // ignores entry 2.
            if (oyoMoneyWidgetConfig.size() > 1) {
                OyoMoneyWidgetConfig desiredDetail = oyoMoneyWidgetConfig.get(0);
                OyoMoneyWidgetConfig referredDetail = oyoMoneyWidgetConfig.get(1);
                oyoMoneyText.setOyoMoneyText(desiredDetail.getLabel(), desiredDetail.getValue());
                referredCountText.setOyoMoneyText(referredDetail.getLabel(), referredDetail.getValue());
                oyoMoneyText.setVisibility(View.VISIBLE);
                dottedLine.setVisibility(View.VISIBLE);
                referredCountText.setVisibility(View.VISIBLE);
            } else if (oyoMoneyWidgetConfig.size() == 1) {
                OyoMoneyWidgetConfig desiredDetail = oyoMoneyWidgetConfig.get(0);
                oyoMoneyText.setOyoMoneyText(desiredDetail.getLabel(), desiredDetail.getValue());
                oyoMoneyText.setVisibility(View.VISIBLE);
                // The line separates the two texts, so it is hidden along with the second text
                // when only one entry exists.
                dottedLine.setVisibility(View.GONE);
                referredCountText.setVisibility(View.GONE);
            } else {
                oyoMoneyText.setVisibility(View.GONE);
                dottedLine.setVisibility(View.GONE);
                referredCountText.setVisibility(View.GONE);
            }
        }
    }
}
