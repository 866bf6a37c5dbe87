/*
 * Pages a list of hotels in a ViewPager, building a new MapHotelItemViewV1 for each page and
 * tagging it with its position. setHotels replaces the list and search parameters and refreshes
 * the pager. instantiateItem binds each page with the current maximum price, search parameters and
 * item listener, and registers the adapter as the page's click listener. onClick reads the
 * position tag back and hands the matching hotel to the registered HotelClickListener.
 */
package unnamed;

import androidx.viewpager.widget.PagerAdapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.ui.view.MapHotelItemViewV1;

import java.util.List;

public class MapHotelsPagerAdapter extends PagerAdapter implements View.OnClickListener {
    public MapHotelItemViewV1.HotelItemFlags itemListener;
    public HotelClickListener onHotelClickListener;
    /**
     * The default cap is 2147483647 held as a double, used until setMaxPrice is called.
     */
    public double maxPrice = 2.147483647E9d;
    public Context context;
    public List<Hotel> hotels;
    /**
     * Fraction of the pager width that each page takes; 1.0 shows one full page.
     */
    public float pageWidth = 1.0f;
    public SearchParams searchParams;

    public interface HotelClickListener {
        void onHotelClick(Hotel hotel, int i, int i2);
    }

    public MapHotelsPagerAdapter(Context context) {
        this.context = context;
    }

    public void setItemListener(MapHotelItemViewV1.HotelItemFlags hotelItemFlags) {
        this.itemListener = hotelItemFlags;
    }

    public void setHotels(List<Hotel> list, SearchParams searchParams) {
        this.searchParams = searchParams;
        this.hotels = list;
        notifyDataSetChanged();
    }

    public void setOnHotelClickListener(HotelClickListener hotelClickListener) {
        this.onHotelClickListener = hotelClickListener;
    }

    @Override
    public float getPageWidth(int position) {
        return this.pageWidth;
    }

    /**
     * No notifyDataSetChanged follows, so only pages built after this call use the new value.
     */
    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    @Override
    public int getCount() {
        // A null list, as before the first setHotels call, gives zero pages.
        List<Hotel> list = this.hotels;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key object for each page is the view itself, as returned by instantiateItem.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // An empty SearchParams is used so bindHotel never gets null. This default is kept for
        // later pages too.
        if (this.searchParams == null) {
            this.searchParams = new SearchParams();
        }
        // Relies on position being below getCount, which also means hotels is not null here.
        Hotel hotel = this.hotels.get(position);
        MapHotelItemViewV1 mapHotelItemViewV1 = new MapHotelItemViewV1(this.context);
        // Both -1 values are MATCH_PARENT, so the item fills the page in width and height.
        mapHotelItemViewV1.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        mapHotelItemViewV1.resetImage();
        mapHotelItemViewV1.bindHotel(hotel, this.maxPrice, this.searchParams, this.itemListener);
        // The position is stored as the tag so onClick can find the hotel again.
        mapHotelItemViewV1.setTag(Integer.valueOf(position));
        mapHotelItemViewV1.setOnClickListener(this);
        container.addView(mapHotelItemViewV1);
        return mapHotelItemViewV1;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onClick(View view) {
        HotelClickListener hotelClickListener;
        // A click on a view with no Integer tag is ignored.
        if (this.onHotelClickListener == null || !(view.getTag() instanceof Integer)) {
            return;
        }
        int intValue = ((Integer) view.getTag()).intValue();
        // The index is checked with AppUtils2.isValidIndex before the lookup. The listener gets
        // the hotel, its position, and -1 as the last argument.
        if (this.onHotelClickListener != null && AppUtils2.isValidIndex(this.hotels, intValue) && (hotelClickListener = this.onHotelClickListener) != null) {
            hotelClickListener.onHotelClick(this.hotels.get(intValue), intValue, -1);
        }
    }
}
