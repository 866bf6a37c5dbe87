/*
 * Binds a referral-code widget item to a ReferralCodeTextView. A non-empty code shows the label
 * and code, and a tap reports the code through the base class listener. Otherwise the view is
 * hidden and cleared.
 */
package unnamed;

import android.view.View;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.inviteandearn.ReferralCodeWidgetConfig;
import com.lormevan.consumer.referral.ui.ReferralCodeTextView;

public class ReferralCodeHolder extends BaseWidgetViewHolder<ReferralCodeWidgetItem> {

    public ReferralCodeTextView codeView;

    public ReferralCodeHolder(View itemView) {
        super(itemView);
        codeView = (ReferralCodeTextView) itemView.findViewById(R.id.tv_referral_code);
        // The view is found and its font set once, when the holder is created.
        codeView.setTypeface(FontManager.regularTypeface);
    }

    @Override
    public void bindItem(ReferralCodeWidgetItem item) {
        // Base binding runs first, even when the item or its config is null.
        bind(item);
        if (item == null || item.getConfig() == null) {
            return;
        }
        ReferralCodeWidgetConfig referralCodeWidgetConfig = item.getConfig();
        String code = referralCodeWidgetConfig.getCode();

        if (!StringUtils4.isNullOrEmpty(code)) {
            codeView.setVisibility(View.VISIBLE);
            codeView.setLabelAndCode(referralCodeWidgetConfig.getLabel(), code);
            codeView.setListener(listener3);
        } else {
            // Text and listener are cleared as well as hidden, so a reused holder neither shows
            // nor reports an earlier code.
            codeView.setVisibility(View.GONE);
            codeView.setText("");
            codeView.setListener(null);
        }
    }

    public ReferralCodeTextView.ReferralCodeClickListener listener3 = new ReferralCodeTextView.ReferralCodeClickListener() {
        @Override
        public void onCodeClick(ReferralCodeTextView view, String code) {
            // The base listener may be unset, in which case a tap is ignored.
            if (listener != null) {
                listener.onCodeCopy(code);
            }
        }
    };
}
