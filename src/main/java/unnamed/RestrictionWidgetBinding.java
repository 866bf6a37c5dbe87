/*
 * Abstract data binding for a hotel restriction widget: seven views as final fields plus the
 * binding model. Instances come from inflate, which uses the default binding component, or from
 * inflateWithComponent with an explicit one. Both inflate the restriction layout with no parent,
 * so the caller must attach the root. A concrete subclass implements setBindingModel, the only way
 * the model is meant to reach the views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelRestrictionBindingModel;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class RestrictionWidgetBinding extends ViewDataBinding {

    /**
     * The model last given to setBindingModel in a concrete subclass; null until then.
     */
    public HotelRestrictionBindingModel mBindingModel;

    public final SimpleIconView iconView;

    public final View divider;

    public final LinearLayout firstContainer;

    public final LinearLayout secondContainer;

    public final OyoTextView titleView;

    public final LinearLayout thirdContainer;

    public final TextView textView;

    /**
     * Stores each view exactly as passed, after ViewDataBinding takes the component, root and
     * field count.
     */
    public RestrictionWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleIconView iconView, View divider, LinearLayout firstContainer, LinearLayout secondContainer, OyoTextView titleView, LinearLayout thirdContainer, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.divider = divider;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.titleView = titleView;
        this.thirdContainer = thirdContainer;
        this.textView = textView;
    }

    /**
     * Uses the default binding component from DataBindingUtil when none is given.
     */
    public static RestrictionWidgetBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RestrictionWidgetBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Returns the root detached; the cast holds only if this layout is generated for
        // RestrictionWidgetBinding, else ClassCastException.
        return (RestrictionWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.hotel_restriction_v2_widget_view, null, false, component);
    }

    /**
     * Implemented per generated layout.
     */
    public abstract void setBindingModel(HotelRestrictionBindingModel bindingModel);
}
