/*
 * Data-binding class for the selected_filter_item layout that exposes its icon and label views;
 * both bind methods attach to an existing view instead of inflating a new one.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class SelectedFilterItemBinding extends ViewDataBinding {

    public final SimpleIconView iconView;

    public final OyoTextView labelView;

    public SelectedFilterItemBinding(Object bindingComponent, View mergeRoot, int localFieldCount, SimpleIconView iconView, OyoTextView labelView) {
        super(bindingComponent, mergeRoot, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @Deprecated
    public static SelectedFilterItemBinding bind(View view, Object bindingComponent) {
        // The cast assumes the runtime returns a binding for selected_filter_item.
        return (SelectedFilterItemBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.selected_filter_item);
    }

    public static SelectedFilterItemBinding bind(View view) {
        // Uses the default binding component held by DataBindingUtil.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
}
