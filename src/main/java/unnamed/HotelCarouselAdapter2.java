package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import com.lormevan.consumer.api.model.Hotel;
import com.lormevan.consumer.api.model.SearchParams;
import com.lormevan.consumer.ui.view.MapHotelItemViewV3;

/**
 * Pager of the map's hotel cards in the V3 card, which prices each hotel with the slasher
 * percentage of the search; clicks are reported as in {@link MapHotelsPagerAdapter}.
 */
public class HotelCarouselAdapter2 extends MapHotelsPagerAdapter {
    public MapHotelItemViewV3.ViewFlags viewFlags;
    public double slasherPercentage;

    public HotelCarouselAdapter2(Context context) {
        super(context);
    }

    public void setItemListener(MapHotelItemViewV3.ViewFlags viewFlags) {
        this.viewFlags = viewFlags;
    }

    public void setDistance(double slasherPercentage) {
        this.slasherPercentage = slasherPercentage;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        if (this.searchParams == null) {
            this.searchParams = new SearchParams();
        }
        Hotel hotel = this.hotels.get(i);
        MapHotelItemViewV3 itemView = new MapHotelItemViewV3(this.context);
        itemView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        itemView.bindHotel(hotel, this.slasherPercentage, this.searchParams, this.viewFlags);
        itemView.setTag(Integer.valueOf(i));
        itemView.setOnClickListener(this);
        viewGroup.addView(itemView);
        return itemView;
    }
}
