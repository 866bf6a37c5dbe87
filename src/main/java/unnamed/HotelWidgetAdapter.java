/*
 * Renders a list of widget configs, choosing a view holder by each config's integer type and
 * binding the config into that holder's widget. Several holders share one CardActionListener built
 * from the action string given to the constructor. The hotel list widget reports fetched hotels
 * back through hotelResponseListener together with its position. A non-empty hotel list is stored
 * in that item's config and the row is refreshed; any other result removes the item.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.api.model.HotelListResponse;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.oyowidget.model.HotelItemsConfig;

public class HotelWidgetAdapter extends BaseRecyclerAdapter<OyoWidgetConfig> {

    public Context context;
    /**
     * Shared listener given to the text grid, hotel list, expandable card and tag list holders;
     * handleWidgetAction also calls it.
     */
    public CardActionListener presenter;

    public HotelResponseListener hotelResponseListener = new HotelResponseListener() {
        @Override
        public void onHotelListResponse(HotelListResponse response, int position) {
            // A null response, or one without hotels, drops the widget from the list. The item at
            // position is cast to HotelItemsConfig, so that position must hold a hotel list
            // config.
            if (response != null && !AppUtils2.isNullOrEmptyCollection(response.hotels)) {
                HotelItemsConfig widgetConfig = (HotelItemsConfig) items.get(position);
                widgetConfig.setHotelListResponse(response);
                updateItem(widgetConfig, position);
            } else {
                removeAt(position);
            }
        }
    };

    public HotelWidgetAdapter(Context context, String action) {
        super(context);
        this.context = context;
        this.presenter = new CardActionListener(action);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType values come from getItemViewType, that is, from each config's getTypeInt. Types
        // 101, 102, 105 and 106 get no listener.
        BaseViewHolder2 holder = null;
        switch (viewType) {
            case 101:
                WidgetHost horizontalListWidget = new WidgetHost(context);
                holder = new WidgetViewHolder3(horizontalListWidget);
                break;
            case 103:
                HorizontalTextGridWidget horizontalTextGridWidget = new HorizontalTextGridWidget(context);
                holder = new HorizontalTextGridViewHolder(horizontalTextGridWidget);
                ((HorizontalTextGridViewHolder) holder).setListener(presenter);
                break;
            case 109:
                HotelListWidget hotelListWidget = new HotelListWidget(context, hotelResponseListener);
                holder = new ListWidgetViewHolder(hotelListWidget);
                ((ListWidgetViewHolder) holder).setListener(presenter);
                break;
            case 102:
                FullWidthBannerWidgetPresenter fullWidthBannerWidget = new FullWidthBannerWidgetPresenter(context);
                holder = new SpacedViewHolder(fullWidthBannerWidget);
                break;
            case 105:
                IconTitleSubtitleWidget iconTitleSubtitleWidget = new IconTitleSubtitleWidget(context);
                holder = new IconTitleSubtitleViewHolder(iconTitleSubtitleWidget);
                break;
            case 106:
                BannerWithTextWidget bannerWithTextWidget = new BannerWithTextWidget(context);
                holder = new PaddedViewHolder(bannerWithTextWidget);
                break;
            case 104:
                IconTextBarWidgetController expandableCardWidget = new IconTextBarWidgetController(context);
                holder = new ExpandableCardViewHolder(expandableCardWidget);
                ((ExpandableCardViewHolder) holder).setListener(presenter);
                break;
            case 107:
                HorizontalImageTagListWidgetFactory horizontalImageTagListWidgetFactory = new HorizontalImageTagListWidgetFactory(context);
                holder = new CollapsibleTagListHolder(horizontalImageTagListWidgetFactory);
                ((CollapsibleTagListHolder) holder).setCallback(presenter);
                break;
            default:
                break;
        }
        return holder;
    }

    public final void handleWidgetAction(BaseWidget widget) {
        // Runs on every bind, so the matching presenter method is called each time one of these
        // three widget types is bound. Any other type does nothing.
        String type = widget.getWidgetType();
        switch (type) {
            case "hotel_list_widget":
                presenter.showHotelList();
                break;
            case "horizontal_text_grid_list":
                presenter.showTextGridList();
                break;
            case "horizontal_image_and_tag_list":
                presenter.showImageTagList();
                break;
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, because each item after the removed one moves up one
     * position.
     */
    public final void removeAt(int position) {
        items.remove(position);
        notifyDataSetChanged();
    }

    /**
     * Replaces the config at position and refreshes only that row.
     */
    public void updateItem(OyoWidgetConfig val, int position) {
        items.set(position, val);
        notifyItemChanged(position);
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getTypeInt();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder2 baseViewHolder = (BaseViewHolder2) holder;
        OyoWidgetConfig data = items.get(position);
        // The config's position is rewritten on every bind, so it follows shifts caused by
        // removals.
        data.setPosition(position);
        baseViewHolder.widget.bind(data);
        handleWidgetAction(baseViewHolder.widget);
    }
}
