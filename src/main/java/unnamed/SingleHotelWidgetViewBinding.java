/*
 * Abstract data-binding base for the single-hotel widget layout, exposing its root LinearLayout, a
 * content view and an included hotel-card binding. The static inflate methods build it from the
 * single_hotel_widget_view resource, and the shorter form uses the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public abstract class SingleHotelWidgetViewBinding extends ViewDataBinding {
    public final View contentView;
    public final HotelCardBinding includedBinding;
    public final LinearLayout layout;

    public SingleHotelWidgetViewBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layout, View contentView, HotelCardBinding includedBinding) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.contentView = contentView;
        this.includedBinding = includedBinding;
    }

    public static SingleHotelWidgetViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SingleHotelWidgetViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object component) {
        // inflateInternal inflates the fixed layout resource and the result is cast to this type;
        // attachToParent decides whether the view is added to viewGroup.
        return (SingleHotelWidgetViewBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.single_hotel_widget_view, viewGroup, attachToParent, component);
    }
}
