/*
 * Describes the views of the hotel category search result layout as data binding fields and
 * inflates that layout into an instance of this type. The three-argument inflate passes the
 * framework's default binding component to the four-argument one, which asks ViewDataBinding to
 * inflate the layout and casts the result. The constructor is handed every view and stores each in
 * a final field after the base class has recorded the component, root view and local field count.
 * The fields are never reassigned, so each keeps pointing at the view given at construction.
 */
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

    /**
     * Parameters come in a different order from the field declarations, so callers must match this
     * signature rather than the field list when passing views.
     */
    public HotelCategoryBinding(Object bindingComponent, View root, int localFieldCount, HotelCategoryAmenityListView amenityList, OyoTextView titleText, OyoTextView subtitleText, OyoLinearLayout infoLayout, OyoTextView priceText, SimpleIconView iconView, OyoToolbar toolbar, CircularPageIndicator pageIndicator, FrameLayout contentFrame, ScrollView scrollView, OyoViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.amenityList = amenityList;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.infoLayout = infoLayout;
        this.priceText = priceText;
        this.iconView = iconView;
        this.toolbar = toolbar;
        this.pageIndicator = pageIndicator;
        this.contentFrame = contentFrame;
        this.scrollView = scrollView;
        this.viewPager = viewPager;
    }

    /**
     * Use this overload unless a specific binding component is needed, since the other one is
     * deprecated.
     */
    public static HotelCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // Inflates the category layout; attachToParent tells whether the result is attached to parent. The
        // cast assumes this layout produces a HotelCategoryBinding.
        return (HotelCategoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.search_result_hotel_category_view_v2, parent, attachToParent, component);
    }
}
