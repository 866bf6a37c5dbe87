package unnamed;

import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestListener;
import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.home.v2.model.configs.Hotel2X2WidgetConfig;
import com.lormevan.consumer.home.v2.view.HomeHotelItemViewV2;
import com.lormevan.consumer.ui.view.HomeHotelItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Hotel cards of the 2x2 home grid. It shows the first itemCount hotels of the bound config
 * (4 until the widget expands it); a tap reports the hotel, its position and the widget id.
 */
public final class Hotel2X2Adapter extends RecyclerView.Adapter<HotelCarouselAdapter.HomeRecommendedHotelViewHolder> {
    public final HotelSelectionListener listener;
    public final RequestListener<Drawable> imageRequestListener;
    public final List<Hotel> hotels = new ArrayList<>();
    public final HomeHotelItemView.DisplayFlags displayFlags = new HomeHotelItemView.DisplayFlags();
    public SearchParams searchParams;
    public double slasherPercentage;
    public int widgetId;
    public int itemCount = 4;

    public Hotel2X2Adapter(HotelSelectionListener listener, RequestListener<Drawable> requestListener) {
        this.listener = listener;
        this.imageRequestListener = requestListener;
    }

    public void setSearchParams(SearchParams searchParams) {
        this.searchParams = searchParams;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public void bindWidgetConfig(Hotel2X2WidgetConfig config) {
        hotels.clear();
        if (config.getHotelDataResponse() != null && config.getHotelDataResponse().hotels != null) {
            hotels.addAll(config.getHotelDataResponse().hotels);
            slasherPercentage = config.getHotelDataResponse().slasherPercentage;
        }
        widgetId = config.getId();
        notifyDataSetChanged();
    }

    @Override
    public HotelCarouselAdapter.HomeRecommendedHotelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotelCarouselAdapter.HomeRecommendedHotelViewHolder(new HomeHotelItemViewV2(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(HotelCarouselAdapter.HomeRecommendedHotelViewHolder holder, int position) {
        if (searchParams == null) {
            searchParams = new SearchParams();
        }
        Hotel hotel = hotels.get(position);
        HomeHotelItemViewV2 hotelView = holder.getHotelView();
        hotelView.setImageLoadListener(imageRequestListener);
        hotelView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        hotelView.bindHotel(hotel, slasherPercentage, searchParams, displayFlags, "medium");
        hotelView.setOnClickListener(view -> listener.onHotelSelectedWithFlag(hotel, position, true, widgetId, searchParams));
    }

    @Override
    public int getItemCount() {
        return Math.min(itemCount, hotels.size());
    }
}
