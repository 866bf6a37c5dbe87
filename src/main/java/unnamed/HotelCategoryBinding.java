package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.custom.HotelCategoryAmenityListView;
import com.lormevan.consumer.ui.view.CircularPageIndicator;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;
import com.lormevan.consumer.ui.view.OyoViewPager;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Holds the hotel category screen's views, bound once at inflate time.
 */
public abstract class HotelCategoryBinding extends ViewDataBinding {
    public final HotelCategoryAmenityListView amenityList;
    public final FrameLayout contentFrame;
    public final SimpleIconView iconView;
    public final OyoLinearLayout infoLayout;
    public final CircularPageIndicator pageIndicator;
    public final OyoTextView priceText;
    public final ScrollView scrollView;
    public final OyoTextView subtitleText;
    public final OyoToolbar toolbar;
    public final OyoTextView titleText;
    public final OyoViewPager viewPager;

    public HotelCategoryBinding(Object obj, View view, int i, HotelCategoryAmenityListView hotelCategoryAmenityListView, OyoTextView oyoTextView, OyoTextView oyoTextView2, OyoLinearLayout oyoLinearLayout, OyoTextView oyoTextView3, SimpleIconView simpleIconView, OyoToolbar oyoToolbar, CircularPageIndicator circularPageIndicator, FrameLayout frameLayout, ScrollView scrollView, OyoViewPager oyoViewPager) {
        super(obj, view, i);
        this.amenityList = hotelCategoryAmenityListView;
        // The constructor's view arguments are in a different order from the fields; each field is
        // set from its matching argument.
        this.titleText = oyoTextView;
        this.subtitleText = oyoTextView2;
        this.infoLayout = oyoLinearLayout;
        this.priceText = oyoTextView3;
        this.iconView = simpleIconView;
        this.toolbar = oyoToolbar;
        this.pageIndicator = circularPageIndicator;
        this.contentFrame = frameLayout;
        this.scrollView = scrollView;
        this.viewPager = oyoViewPager;
    }

    public static HotelCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Uses the default binding component; pass a component only when a custom one is needed.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelCategoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates the category layout; z tells whether the result is attached to viewGroup. The
        // cast assumes this layout produces a HotelCategoryBinding.
        return (HotelCategoryBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.search_result_hotel_category_view_v2, viewGroup, z, obj);
    }
}
