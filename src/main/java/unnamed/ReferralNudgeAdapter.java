package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.nudge.domain.model.ReferralInfoWidgetConfig;
import com.lormevan.consumer.referral.nudge.domain.model.ShareAppActionConfig;
import com.lormevan.consumer.referral.nudge.ui.views.ReferralInfoWidgetView;
import com.lormevan.consumer.referral.nudge.ui.views.ShareAppActionWidgetView;

import java.util.List;

/**
 * The home referral nudge's widgets: the referral info (type 257) and the share apps (type 258),
 * whose taps go to the app config notifier.
 */
public final class ReferralNudgeAdapter extends BaseRecyclerAdapter<OyoWidgetConfig> {
    public final AppConfigNotifier appConfigNotifier;

    public ReferralNudgeAdapter(Context context, AppConfigNotifier appConfigNotifier) {
        super(context);
        this.appConfigNotifier = appConfigNotifier;
    }

    public void setItems(List<OyoWidgetConfig> widgets) {
        updateItems(widgets);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getTypeInt();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseViewHolder2) {
            OyoWidgetConfig config = items.get(position);
            config.setPosition(position);
            ((BaseViewHolder2) holder).widget.bind(config);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        switch (viewType) {
            case 257:
                return new FullWidthViewHolder(new ReferralInfoWidget(context));
            case 258:
                return new FullWidthViewHolder(new ShareAppActionWidget(context, appConfigNotifier));
            default:
                return new WidgetDelegate(new EmptyListingHolder(context));
        }
    }

    public static final class ReferralInfoWidget extends BaseWidget<ReferralInfoWidgetView, ReferralInfoWidgetConfig> {
        public ReferralInfoWidget(Context context) {
            super(context);
        }

        @Override
        public ReferralInfoWidgetView createView(Context context) {
            return new ReferralInfoWidgetView(context, null, 0);
        }

        @Override
        public String getWidgetType() {
            return "referral_info";
        }
    }

    public static final class ShareAppActionWidget extends BaseWidget<ShareAppActionWidgetView, ShareAppActionConfig> {
        public ShareAppActionWidget(Context context, AppConfigNotifier appConfigNotifier) {
            super(context);
            view.setEventManager(appConfigNotifier);
        }

        @Override
        public ShareAppActionWidgetView createView(Context context) {
            return new ShareAppActionWidgetView(context, null, 0);
        }

        @Override
        public String getWidgetType() {
            return "share_app_action_v2";
        }
    }
}
