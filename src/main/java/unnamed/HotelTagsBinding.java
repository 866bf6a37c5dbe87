/*
 * Data-binding class for the hotel_tags layout, giving typed access to its root LinearLayout, an
 * icon view and the tags text. The three-argument inflate supplies DataBindingUtil's default
 * component to the four-argument form. That form inflates R.layout.hotel_tags through
 * ViewDataBinding.inflateInternal and casts the result.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class HotelTagsBinding extends ViewDataBinding {
    public final SimpleIconView iconView;
    public final LinearLayout rootLayout;
    public final OyoTextView tagsText;

    /**
     * The three view fields are fixed here and never reassigned; the views come from the already
     * inflated hierarchy.
     */
    public HotelTagsBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, SimpleIconView iconView, OyoTextView tagsText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconView = iconView;
        this.tagsText = tagsText;
    }

    public static HotelTagsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HotelTagsBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        return (HotelTagsBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.hotel_tags, viewGroup, attachToParent, component);
    }
}
