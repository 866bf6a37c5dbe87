package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BcpReferralOfferConfig;
import com.lormevan.consumer.bookingconfirmation.widget.view.BcpReferralOfferWidgetView;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.model.widgets.PostCheckoutReferralShareConfig;
import com.lormevan.consumer.referral.model.widgets.ReferralShareData;
import com.lormevan.consumer.referral.ui.AppReferralShareWidgetView;

import java.util.List;

/**
 * Shows the referral widgets after a stay or a booking: the share widget (type 229), the offers
 * widget (type 228), the booking page's referral progress, offer and share widgets (200, 201, 202;
 * the share widget reports to the screen's tracker) and a fallback for any other type. A screen either hears the share widget
 * itself, or gives a tracker, which then logs the share widget's events. The screen's link
 * listener is only kept: none of these widgets opens a link.
 */
public final class ReferralWidgetAdapter extends ListAdapter<OyoWidgetConfig, BaseViewHolder2> {
    private static final int TYPE_OFFERS = 228;
    private static final int TYPE_SHARE = 229;

    public final Context context;
    public AppReferralShareWidgetView.ShareListener shareListener;
    public ReferralWidgetView referralView;
    public ResultCallback2 listener;

    public ReferralWidgetAdapter(Context context) {
        super(WidgetDiffUtil.INSTANCE.getDiffCallback());
        this.context = context;
    }

    public void setShareListener(AppReferralShareWidgetView.ShareListener shareListener) {
        this.shareListener = shareListener;
    }

    public void setReferralView(ReferralWidgetView referralView) {
        this.referralView = referralView;
    }

    public void setListener(ResultCallback2 listener) {
        this.listener = listener;
    }

    public void setWidgets(List<OyoWidgetConfig> widgets) {
        submitList(widgets);
    }

    @Override
    public int getItemViewType(int position) {
        OyoWidgetConfig config = getItem(position);
        return config == null ? 0 : config.getTypeInt();
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SHARE) {
            AppReferralShareWidgetView.ShareListener share = shareListener != null ? shareListener : new TrackingShareListener();
            return new BaseViewHolder2(new PostCheckoutReferralShareWidget(context, share));
        }
        if (viewType == TYPE_OFFERS) {
            return new BaseViewHolder2(new PostCheckoutReferralWidgetFactory(context));
        }
        if (viewType == 200) {
            return new BaseViewHolder2(new BcpReferralProgressWidgetFactory(context));
        }
        if (viewType == 201) {
            return new BaseViewHolder2(new BaseWidget<BcpReferralOfferWidgetView, BcpReferralOfferConfig>(context) {
                @Override
                public BcpReferralOfferWidgetView createView(Context context) {
                    return new BcpReferralOfferWidgetView(context, null, 0);
                }

                @Override
                public String getWidgetType() {
                    return "referral_offer";
                }
            });
        }
        if (viewType == 202) {
            return new BaseViewHolder2(new ReferralSharePresenter(context, referralView));
        }
        return new BaseViewHolder2(new FallbackViewModel(context));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        holder.widget.bind(getItem(position));
    }

    /** Logs the share widget's events through the tracker: shown, an app picked, the code copied. */
    private final class TrackingShareListener implements AppReferralShareWidgetView.ShareListener {
        @Override
        public void onShareAppSelected(ShareAppsWidgetsConfig config) {
            if (referralView != null && config != null) {
                referralView.onShareClicked(config.getAppId());
            }
        }

        @Override
        public void onConfigBound(PostCheckoutReferralShareConfig config) {
            ReferralShareData data = config == null ? null : config.getData();
            if (referralView != null) {
                referralView.trackPageOpen(null, data == null ? null : data.getTitle());
            }
        }

        @Override
        public void onShareCodeClicked(String title) {
            if (referralView != null) {
                referralView.onInviteCodeCopied();
            }
        }
    }
}
