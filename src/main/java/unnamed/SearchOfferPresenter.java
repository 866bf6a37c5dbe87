/*
 * Wraps a search offer view for a coupon item and forwards the view's actions to the item's
 * holder. The constructor builds a full-width, wrap-height view, takes the holder as callback,
 * attaches the listener and binds the coupon data. getView returns that view.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.lormevan.consumer.search.v1.SearchOfferView;

public class SearchOfferPresenter implements ViewProvider {
    public LimitsListener callback;
    public SearchOfferView offerView;
    public OfferViewListener viewListener = new OfferViewListener() {
        @Override // unnamed.OfferViewListener
        public void onPrimaryAction(String value) {
            // With no callback, the action is dropped.
            if (SearchOfferPresenter.this.callback != null) {
                SearchOfferPresenter.this.callback.onLimitTextChanged(value);
            }
        }

        @Override // unnamed.OfferViewListener
        public void onSecondaryAction(String value) {
            if (SearchOfferPresenter.this.callback != null) {
                SearchOfferPresenter.this.callback.onLimitMessage(value);
            }
        }
    };

    public SearchOfferPresenter(Context context, CouponViewItem couponViewItem) {
        this.offerView = new SearchOfferView(context);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT.
        this.offerView.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
        this.callback = couponViewItem.holder;
        // The listener is set before bind, so the view already has it when it shows the coupon
        // data.
        this.offerView.setListener(this.viewListener);
        this.offerView.bind(couponViewItem.couponInfo);
    }

    @Override // unnamed.ViewProvider
    public View getView() {
        return this.offerView;
    }
}
