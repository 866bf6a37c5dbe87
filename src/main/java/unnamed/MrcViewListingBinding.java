/*
 * Abstract data-binding type for the mrc_view_listing_v2 layout, exposing its expand view, title,
 * icon text and container as fields. inflate passes the default binding component to
 * inflateWithComponent, which inflates the layout and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class MrcViewListingBinding extends ViewDataBinding {
    public final ExpandView expandView;
    public final OyoTextView titleView;
    public final IconTextView iconTextView;
    public final OyoLinearLayout container;

    public MrcViewListingBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandView expandView, OyoTextView titleView, IconTextView iconTextView, OyoLinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandView = expandView;
        this.titleView = titleView;
        this.iconTextView = iconTextView;
        this.container = container;
    }

    /**
     * root supplies the layout parameters; when attachToRoot is true, the inflated view is also
     * added to root.
     */
    public static MrcViewListingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MrcViewListingBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only because the binding generated for this layout extends this class.
        return (MrcViewListingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.mrc_view_listing_v2, root, attachToRoot, component);
    }
}
