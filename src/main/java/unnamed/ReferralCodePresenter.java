/*
 * Widget presenter of type ref_code. It creates a ReferralRefCodeWidgetView and forwards code
 * clicks from it to an optional ReferralCodeListener. The view's callback is installed in
 * bindListeners. The callback reads the listener field at click time, so setReferralCodeListener
 * can be called before or after binding.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.referral.milestone.widgets.model.ReferralRefCodeConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralRefCodeWidgetView;

public class ReferralCodePresenter extends BaseWidget<ReferralRefCodeWidgetView, ReferralRefCodeConfig> {
    public ReferralCodeListener listener;

    public interface ReferralCodeListener {
        void onReferralCodeEntered(String referralCode);
    }

    public ReferralCodePresenter(Context context) {
        super(context);
    }

    @Override
    public String getWidgetType() {
        return "ref_code";
    }

    @Override
    public void bindListeners() {
        super.bindListeners();
        getView().setListener(new ReferralRefCodeWidgetView.CodeClickListener() {
            @Override
            public void onCodeClick(String referralCode) {
                // A click that arrives with no listener set is dropped.
                if (ReferralCodePresenter.this.listener != null) {
                    ReferralCodePresenter.this.listener.onReferralCodeEntered(referralCode);
                }
            }
        });
    }

    @Override
    public ReferralRefCodeWidgetView createView(Context context) {
        return new ReferralRefCodeWidgetView(context);
    }

    public void setReferralCodeListener(ReferralCodeListener referralCodeListener) {
        this.listener = referralCodeListener;
    }
}
