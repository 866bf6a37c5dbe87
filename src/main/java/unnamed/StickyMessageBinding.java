/*
 * Data-binding class for the view_sticky_message layout, whose single bound view is the
 * IconTextView root. The inflate methods build it without a parent and without attaching it.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.IconTextView;

public abstract class StickyMessageBinding extends ViewDataBinding {
    public final IconTextView root;

    public StickyMessageBinding(Object bindingComponent, View rootView, int localFieldCount, IconTextView root) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    public static StickyMessageBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static StickyMessageBinding inflate(LayoutInflater layoutInflater, Object component) {
        // Passing a null parent and false means the view is not attached; the caller adds it to a
        // hierarchy.
        return (StickyMessageBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_sticky_message, null, false, component);
    }
}
