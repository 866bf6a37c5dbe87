/*
 * Data-binding class for the view_guest_list layout. It holds direct references to the layout's
 * title, icon, divider, guest RecyclerView, photo and subtitle views, and inflate creates it
 * through the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class GuestListBinding extends ViewDataBinding {
    public final View divider;
    public final RecyclerView guestList;
    public final UrlImageView photoView;
    public final OyoTextView titleView;
    public final SimpleIconView iconView;
    public final TextView subtitleView;

    /**
     * The argument order differs from the field order, so callers must pass the views in this
     * parameter sequence, not in the declaration order above.
     */
    public GuestListBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView titleView, SimpleIconView iconView,
            View divider, RecyclerView guestList, UrlImageView photoView, TextView subtitleView) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.iconView = iconView;
        this.divider = divider;
        this.guestList = guestList;
        this.photoView = photoView;
        this.subtitleView = subtitleView;
    }

    public static GuestListBinding inflate(LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GuestListBinding inflateWithComponent(LayoutInflater inflater, Object component) {
        // Inflated with a null parent and attachToParent false, so the returned binding's root is
        // detached and must be added to a container by the caller.
        return (GuestListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_guest_list, null, false, component);
    }
}
