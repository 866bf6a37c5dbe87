/*
 * Holds the views of the guest_list_item layout, including two title views, an icon, subtitle,
 * price, divider and footer, and inflates that layout into a new binding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public abstract class ItemGuestBinding
extends ViewDataBinding {
    public final LinearLayout container;
    public final View divider;
    public final LinearLayout footer;
    public final SimpleIconView icon;
    public final OyoTextView priceView;
    public final OyoTextView subtitleView;
    public final OyoTextView title;
    public final OyoTextView titleView;

    /**
     * Arguments arrive in an order that differs from the field order, so a subclass must pass
     * title first and footer last.
     */
    public ItemGuestBinding(Object bindingComponent, View view, int localFieldCount, OyoTextView title, LinearLayout container, SimpleIconView icon, OyoTextView subtitleView, OyoTextView priceView, OyoTextView titleView, View divider, LinearLayout footer) {
        super(bindingComponent, view, localFieldCount);
        this.title = title;
        this.container = container;
        this.icon = icon;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
        this.titleView = titleView;
        this.divider = divider;
        this.footer = footer;
    }

    public static ItemGuestBinding inflate(LayoutInflater layoutInflater) {
        // Goes through the default DataBindingComponent of DataBindingUtil.
        return ItemGuestBinding.inflateWithComponent(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemGuestBinding inflateWithComponent(LayoutInflater layoutInflater, Object bindingComponent) {
        // The null parent and false attach flag give a detached root view. No parent layout
        // parameters are applied, and the caller must add the view to a parent itself.
        return (ItemGuestBinding)ViewDataBinding.inflateInternal(layoutInflater, R.layout.guest_list_item, null, false, bindingComponent);
    }
}
