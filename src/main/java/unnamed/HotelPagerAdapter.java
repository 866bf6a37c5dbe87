package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.ui.view.HotelItemView;

import java.util.List;

/**
 * Pages through hotels, one hotel card a page. With peek on, each page takes scale of the pager's
 * width so the next card shows at the edge. Taps on a card go to the callbacks with its position.
 */
public class HotelPagerAdapter extends PagerAdapter {
    public final Context context;
    public final List<Hotel> hotels;
    public HotelItemView.ItemConfig itemConfig = new HotelItemView.ItemConfig();
    public float scale = 1.0f;
    public boolean showPeek;
    public double slasherPercentage;
    public HotelActionListener callbacks;

    public HotelPagerAdapter(Context context, List<Hotel> hotels) {
        this.context = context;
        this.hotels = hotels;
    }

    public void setItemConfig(HotelItemView.ItemConfig itemConfig) {
        this.itemConfig = itemConfig;
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setShowPeek(boolean showPeek) {
        this.showPeek = showPeek;
    }

    // The card shows the percentage as given, whether or not it is the full one.
    public void setSlasherPercentage(int slasherPercentage, boolean showFullPercentage) {
        this.slasherPercentage = slasherPercentage;
    }

    public void setCallbacks(HotelActionListener callbacks) {
        this.callbacks = callbacks;
    }

    /** Rebinds every page, for hotels whose data changed in place. */
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return hotels == null ? 0 : hotels.size();
    }

    @Override
    public float getPageWidth(int position) {
        return showPeek ? scale : 1.0f;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final Hotel hotel = hotels.get(position);
        HotelItemView itemView = new HotelItemView(context);
        itemView.setConfig(itemConfig);
        itemView.setListener(callbacks);
        itemView.bind(hotel, slasherPercentage, false, new SearchParams(), null, itemConfig);
        itemView.setOnClickListener(view -> {
            if (callbacks != null) {
                callbacks.onHotelClicked(hotel, position, 0);
            }
        });
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
