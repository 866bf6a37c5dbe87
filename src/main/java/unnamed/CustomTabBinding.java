/*
 * Data binding for the custom_tab layout that exposes its icon and label views. The one-argument
 * inflate takes the default binding component and delegates to the two-argument form.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class CustomTabBinding extends ViewDataBinding {
    public final IconTextView iconView;
    public final OyoTextView labelView;

    public CustomTabBinding(Object bindingComponent, View view, int localFieldCount, IconTextView iconTextView, OyoTextView oyoTextView) {
        super(bindingComponent, view, localFieldCount);
        this.iconView = iconTextView;
        this.labelView = oyoTextView;
    }

    public static CustomTabBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomTabBinding inflate(LayoutInflater layoutInflater, Object bindingComponent) {
        // The parent is null and attachToParent is false, so the caller must add the returned root
        // to a container itself.
        return (CustomTabBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.custom_tab, null, false, bindingComponent);
    }
}
