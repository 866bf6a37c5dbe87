/*
 * Referral image-text-CTA widget holder: it builds its view and reports its type key. After the
 * base listeners are bound, it routes CTA taps, with the property type and booking ids, to the
 * SearchPresenter passed in.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.widgets.model.ReferralImgTextCtaConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralImgTextCtaWidgetView;

public final class ReferralImgTextCtaHolder extends
        BaseWidget<ReferralImgTextCtaWidgetView,
                ReferralImgTextCtaConfig> {

    public final SearchPresenter listener;

    public ReferralImgTextCtaHolder(Context context,SearchPresenter listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public String getWidgetType() {
        return "img_text_cta";
    }

    @Override
    public void bindListeners() {
        // Base listeners are bound first, and the CTA listener is then set on the same view.
        super.bindListeners();
        ReferralImgTextCtaWidgetView view = getView();
        view.setListener(new ReferralImgTextCtaWidgetView.OnActionClickListener() {
            @Override
            public void onActionClick(String propertyType,
                                      String bookingExecutionId,
                                      String bookingHashCode) {
                SearchPresenter presenter = getListener();
                // The presenter may be null, in which case CTA taps are ignored.
                if (presenter != null) {

                    presenter.onCtaClick(propertyType,bookingExecutionId,bookingHashCode);
                }
            }
        });
    }

    @Override
    public ReferralImgTextCtaWidgetView createView(Context context) {
        // Passes a null attribute set and a zero style attribute, so the view uses its defaults.
        return new ReferralImgTextCtaWidgetView(context, null, 0);
    }

    public final SearchPresenter getListener() {
        return listener;
    }
}
