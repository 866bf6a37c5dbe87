/*
 * Binds a search result rating badge layout to its icon, label and value views. Both inflate
 * methods inflate that one layout resource through ViewDataBinding.inflateInternal; the
 * three-argument form uses the default binding component from DataBindingUtil.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class SearchResultHotelRatingBadgeViewBinding extends ViewDataBinding {
    public final SimpleIconView rating_icon;
    public final OyoTextView rating_label;
    public final OyoTextView rating_value;

    /**
     * The first text view becomes rating_value and the second becomes rating_label, the reverse of
     * the field order.
     */
    public SearchResultHotelRatingBadgeViewBinding(Object _bindingComponent, View _root, int _localFieldCount, OyoTextView oyoTextView,
                                                   OyoTextView oyoTextView2, SimpleIconView simpleIconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rating_value = oyoTextView;
        this.rating_label = oyoTextView2;
        this.rating_icon = simpleIconView;
    }

    /**
     * When attachToRoot is true, the inflated view is added to root; root can also supply layout
     * parameters.
     */
    public static SearchResultHotelRatingBadgeViewBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                  boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @SuppressWarnings("unchecked")
    public static SearchResultHotelRatingBadgeViewBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                                  boolean attachToRoot, Object component) {
        // The cast of inflateInternal's result relies on this layout being bound to this class.
        return ViewDataBinding.<SearchResultHotelRatingBadgeViewBinding>inflateInternal(inflater, R.layout.search_result_hotel_rating_badge_view,
                root, attachToRoot, component);
    }
}
