/*
 * Abstract data binding for the view_tool_tip_v3 layout, holding its arrow image, close icon and
 * text views; instances come from the static inflate methods through
 * ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconView;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ToolTipV3Binding extends ViewDataBinding {

    public final AppCompatImageView arrowIcon;
    public final IconView closeIcon;
    public final OyoTextView text;

    public ToolTipV3Binding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView arrowIcon, IconView closeIcon, OyoTextView text) {
        super(bindingComponent, root, localFieldCount);
        this.arrowIcon = arrowIcon;
        this.closeIcon = closeIcon;
        this.text = text;
    }

    public static ToolTipV3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Falls back to the default component from DataBindingUtil.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ToolTipV3Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object component) {
        // The cast holds only when the binding built for this layout extends this class;
        // attachToParent decides whether the root view is added to parent.
        return (ToolTipV3Binding) ViewDataBinding.inflateInternal(inflater, R.layout.view_tool_tip_v3, parent, attachToParent, component);
    }
}
