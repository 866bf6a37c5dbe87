package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralFullImageConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralFullImageWidgetView;

import java.util.List;

/**
 * The referral milestone page's widget list: each config's type int picks its widget, and the
 * widgets report their taps to the page's SearchPresenter.
 */
public final class WidgetsAdapter extends BaseRecyclerAdapter<OyoWidgetConfig> {
    public final SearchPresenter listener;

    public WidgetsAdapter(Context context, SearchPresenter listener) {
        super(context);
        this.listener = listener;
    }

    public void setWidgets(List<OyoWidgetConfig> widgets) {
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
            case 144:
                return new ShareAppsWidgetViewHolder(new ReferralShareAppController(context), listener);
            case 145:
                return new SearchItemHolder(new ReferralCodePresenter(context), listener);
            case 146:
                return new FullWidthViewHolder(new ReferralSchemeWidget(context));
            case 147:
                return new FullWidthViewHolder(new ReferralMilestoneWidgetPresenter(context, parent.getWidth(), listener));
            case 148:
                return new FullWidthViewHolder(new FullWidthWidgetView(context));
            case 159:
                return new FullWidthViewHolder(new FullImageWidget(context, listener));
            case 160:
                return new FullWidthViewHolder(new ReferralTextWidgetController(context, listener));
            case 182:
                return new FullWidthViewHolder(new ReferralImgTextCtaHolder(context, listener));
            default:
                return new WidgetDelegate(new EmptyListingHolder(context));
        }
    }

    /** The full image widget; a tap opens its link like a text widget's. */
    public static final class FullImageWidget extends BaseWidget<ReferralFullImageWidgetView, ReferralFullImageConfig> {
        public FullImageWidget(Context context, SearchPresenter listener) {
            super(context);
            view.setOnImageClickListener((deepLink, extraUrl) -> {
                if (listener != null) {
                    listener.onTextWidgetClick(deepLink, extraUrl);
                }
            });
        }

        @Override
        public ReferralFullImageWidgetView createView(Context context) {
            return new ReferralFullImageWidgetView(context, null);
        }

        @Override
        public String getWidgetType() {
            return "ref_full_image";
        }
    }
}
