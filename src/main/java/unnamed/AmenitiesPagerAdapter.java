package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lormevan.consumer.api.model.RichAmenity;

import java.util.Collections;
import java.util.List;

/**
 * One page per rich amenity category, titled by its name. Each page pages through the category's
 * sub-amenities; moving to a sub-amenity is reported to the listener with both positions.
 */
public class AmenitiesPagerAdapter extends PagerAdapter {

    public interface AmenityViewListener {
        void onLeafAmenityViewed(int parentPosition, int childPosition);
    }

    private final List<RichAmenity> amenities;
    private final AmenityViewListener listener;

    public AmenitiesPagerAdapter(List<RichAmenity> amenities, AmenityViewListener listener) {
        this.amenities = amenities;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return amenities == null ? 0 : amenities.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return amenities.get(position).name;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        Context context = container.getContext();
        final RichAmenity amenity = amenities.get(position);
        final List<RichAmenity> leaves = amenity.subAmenities == null
                ? Collections.<RichAmenity>emptyList() : amenity.subAmenities;
        ViewPager leafPager = new ViewPager(context);
        leafPager.setId(View.generateViewId());
        leafPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return leaves.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup leafContainer, int leafPosition) {
                TextView leafView = new TextView(leafContainer.getContext());
                leafView.setGravity(Gravity.CENTER);
                leafView.setTextColor(0xFFFFFFFF);
                leafView.setText(leaves.get(leafPosition).name);
                leafContainer.addView(leafView);
                return leafView;
            }

            @Override
            public void destroyItem(ViewGroup leafContainer, int leafPosition, Object object) {
                leafContainer.removeView((View) object);
            }
        });
        leafPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int leafPosition) {
                listener.onLeafAmenityViewed(position, leafPosition);
            }
        });
        container.addView(leafPager);
        return leafPager;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
