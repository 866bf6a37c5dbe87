/*
 * Widget controller that creates a ReferralShareAppWidgetView and relays its share-app clicks to
 * an optional outside listener. bindListeners installs one inner listener on the view, and that
 * listener reads the shareAppClickListener field at click time. The field can therefore be set or
 * replaced after binding, and while it is null a click is simply dropped.
 */
package unnamed;

import android.content.Context;

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralShareAppConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralShareAppWidgetView;

public class ReferralShareAppController extends BaseWidget<ReferralShareAppWidgetView, ReferralShareAppConfig> {
    public ShareAppClickListener shareAppClickListener;

    @Override
    public void bindListeners() {
        super.bindListeners();
        getView().setOnShareAppViewsClickListener(new ShareAppClickListener() {
            @Override
            public void onShareAppClick(ShareAppsWidgetsConfig config) {
                if (shareAppClickListener != null)
                    shareAppClickListener.onShareAppClick(config);
            }
        });
    }

    @Override
    public ReferralShareAppWidgetView createView(Context context) {
        return new ReferralShareAppWidgetView(context);
    }

    public void setShareAppClickListener(ShareAppClickListener shareAppClickListener) {
        this.shareAppClickListener = shareAppClickListener;
    }

    public static interface ShareAppClickListener{
        void onShareAppClick(ShareAppsWidgetsConfig obj);

    }

    @Override
    public String getWidgetType() {
        // The same fixed type string is returned for every instance of this controller.
        return "share_app_action";
    }

    public ReferralShareAppController(Context context) {
        super(context);
    }
}
