package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;

import java.util.List;

public final class WidgetConfigAdapter5 extends ListAdapter<OyoWidgetConfig, BaseViewHolder2> {
    public final Context context;
    public PostBookingHomeLogger viewListener;
    public ArrivalTimeData clickListener;

    public WidgetConfigAdapter5(Context context) {
        super(WidgetDiffUtil.INSTANCE.getDiffCallback());
        this.context = context;
    }

    public final void setViewListener(PostBookingHomeLogger viewListener) {
        this.viewListener = viewListener;
    }

    public final void setClickListener(ArrivalTimeData clickListener) {
        this.clickListener = clickListener;
    }

    // Index of the first widget with the same type and id, or -1 when there is none.
    public final int indexOfWidget(List<? extends OyoWidgetConfig> widgets, OyoWidgetConfig widget) {
        int widgetId = widget.getId();
        int widgetTypeInt = widget.getTypeInt();
        int index = 0;

        for (int size = widgets.size(); index < size; ++index) {
            OyoWidgetConfig it = widgets.get(index);
            if (it.getTypeInt() == widgetTypeInt && it.getId() == widgetId) {
                return index;
            }
        }

        return -1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position) {
        holder.widget.bind(this.getItem(position));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder2 holder, int position, List<Object> payloads) {
        if (!AppUtils2.isNullOrEmptyCollection(payloads) && AppUtils2.isValidIndex(payloads, 0)) {
            holder.widget.bind(this.getItem(position), payloads.get(0));
        } else {
            super.onBindViewHolder(holder, position, payloads);
        }

    }

    @Override
    public int getItemViewType(int position) {
        return this.getItem(position).getTypeInt();
    }

    @Override
    public BaseViewHolder2 onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 189:
                return new CarouselViewHolder(new CarouselWidget(context, clickListener));
            case 191:
                return new HorizontalPaddedWidget(new ListWidget(context, clickListener));
            case 263:
                return new RewardWrapper(new GenericRewardWidgetFactory(context));
            case 291:
                return new BaseViewHolder2(new BookingPartialPaymentPresenter(context, clickListener));
            case 195:
                return new WidgetWrapper(new BcpPrimaryActionWidgetFactory(context, clickListener, viewListener));
            case 196:
                return new WidgetWrapper(new BcpSecondaryActionWidgetFactory(context, clickListener, viewListener));
            case 212:
                return new BaseViewHolder2(new ActionWidget(context, clickListener, viewListener));
            case 213:
                return new BaseViewHolder2(new BookingPaymentWidgetController(context, clickListener));
            default:
                return new BaseViewHolder2(new FallbackViewModel(context));
        }
    }

    public final void replaceWidget(OyoWidgetConfig widgetConfig) {
        List<OyoWidgetConfig> currentList = this.getCurrentList();
        List mutList = CollectionUtils3.toMutableList(currentList);
        int index = this.indexOfWidget(mutList, widgetConfig);
        if (index >= 0) {
            mutList.set(index, widgetConfig);
            ViewExtensionsKt.submitListSafely(this, mutList);
        }

    }
}
