package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.TitleIconCtaInfo;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.hotel_v2.model.common.PaymentModeData;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * The widget list of the booking confirmation page. Each row's view is picked by the config's
 * type number; the page's listener reaches the widgets that report to it.
 */
public final class BcpWidgetListAdapter extends ListAdapter<OyoWidgetConfig, BaseViewHolder2> {

    private final Context context;
    private WidgetPluginListener pluginListener;

    /** The widget views' page callbacks, handed on to the page's listener. */
    private final BookingPageView pageView = new BookingPageView() {
        @Override
        public void handleFeedbackNavigation(CTA cta, Integer rating) {
            if (pluginListener != null) {
                pluginListener.onFeedbackCtaClicked(cta, rating);
            }
        }

        @Override
        public void hideLoader() {
        }

        @Override
        public void refreshBookingPage(boolean success) {
            if (pluginListener != null) {
                pluginListener.onRefreshRequested(success);
            }
        }

        @Override
        public void selectTab(int index) {
        }

        @Override
        public void setWidgetConfig(OyoWidgetConfig widgetConfig) {
            if (pluginListener != null) {
                pluginListener.onWidgetUpdated(widgetConfig);
            }
        }

        @Override
        public void showCancelDetails(BookingCancelData bookingCancelData) {
            if (pluginListener != null) {
                pluginListener.onCancelBookingClicked(bookingCancelData);
            }
        }

        @Override
        public void showTitleIconCta(TitleIconCtaInfo titleIconCtaInfo) {
            if (pluginListener != null) {
                pluginListener.onTitleCtaClicked(titleIconCtaInfo);
            }
        }

        // Payment on this page runs through the payment widgets' plugins and the page's view
        // model, not through the page's listener.
        @Override
        public String getPaymentModeId() {
            return null;
        }

        @Override
        public PaymentOptionItemConfig getPaymentOptionConfig() {
            return null;
        }

        @Override
        public void onBookingPayment(Booking booking, Integer type, String message) {
        }

        @Override
        public void onChangePayMode(CTA cta) {
        }

        @Override
        public void onPaymentModeSelected(PaymentModeData data) {
        }

        @Override
        public void onPaymentResult(Integer type, String message) {
        }
    };

    public BcpWidgetListAdapter(Context context) {
        super(WidgetDiffUtil.INSTANCE.getDiffCallback());
        this.context = context;
    }

    public void setPluginListener(WidgetPluginListener pluginListener) {
        this.pluginListener = pluginListener;
    }

    /** Shows the given widgets; null entries are left out. */
    public void submitWidgets(List<? extends OyoWidgetConfig> widgets) {
        List<OyoWidgetConfig> list = new ArrayList<>();
        if (widgets != null) {
            for (OyoWidgetConfig widget : widgets) {
                if (widget != null) {
                    list.add(widget);
                }
            }
        }
        ViewExtensionsKt.submitListSafely(this, list);
    }

    /** Puts the given config in place of the shown widget of the same type and id. */
    public void updateWidget(OyoWidgetConfig widgetConfig) {
        if (widgetConfig == null) {
            return;
        }
        List<OyoWidgetConfig> list = new ArrayList<>(getCurrentList());
        for (int i = 0; i < list.size(); i++) {
            OyoWidgetConfig shown = list.get(i);
            if (shown.getTypeInt() == widgetConfig.getTypeInt() && shown.getId() == widgetConfig.getId()) {
                list.set(i, widgetConfig);
                ViewExtensionsKt.submitListSafely(this, list);
                return;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return getItem(position).getTypeInt();
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 189:
                return new BaseViewHolder2(new BookingInfoWidgetHolder(context, pageView));
            case 191:
                return new BaseViewHolder2(new BookingPaymentWidgetController(context, pageView));
            case 192:
                return new BaseViewHolder2(new BookingPaymentPlainWidget(context, pageView));
            case 193:
                return new BaseViewHolder2(new BookingManageWidgetHolder(context, pluginListener));
            case 291:
                return new BaseViewHolder2(new BookingPartialPaymentPresenter(context, pageView));
            case 263:
                return new BaseViewHolder2(new GenericRewardWidgetFactory(context));
            case 275:
                return new BaseViewHolder2(new TitleSubtitleImageInlineWidgetFactory(context));
            // The hotel's widgets that the page's use case lets through, built as the hotel and home pages build them.
            case 164:
                return new BaseViewHolder2(new HotelAmenitiesWidgetFactory(context));
            case 173:
                return new BaseViewHolder2(new HotelRestrictionsWidgetHelper(context));
            case 220:
                return new BaseViewHolder2(new HotelRestrictionsWidgetCreator(context));
            case 262:
                return new BaseViewHolder2(new TitleSubtitleImgV2WidgetFactory(context));
            case 276:
                return new BaseViewHolder2(new MarqueeColorWidgetFactory(context));
            case 290:
                return new BaseViewHolder2(new PromotionsWidgetFactory(context));
            default:
                return new BaseViewHolder2(new FallbackViewModel(context));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        holder.widget.bind(getItem(position));
    }

    /** A widget whose config changed in part (the diff's payload, such as a button's loading state) takes only that change. */
    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position, List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            holder.widget.bind(getItem(position), payloads.get(0));
        }
    }
}
