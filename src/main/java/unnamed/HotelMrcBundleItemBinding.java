/*
 * Data-binding class for the hotel_mrc_bundle_item_view layout, exposing its views as final fields
 * and holding a HotelMrcBundleItemBinder model. Inflation goes through
 * ViewDataBinding.inflateInternal, which creates the concrete binding for the layout. That
 * concrete subclass must implement setItemBinder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelMrcBundleItemBinder;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoRadioButton;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class HotelMrcBundleItemBinding extends ViewDataBinding {

    public final OyoConstraintLayout rootLayout;
    public final LinearLayout tagsContainer;
    public final FlexboxLayout tagsFlexbox;
    public final OyoTextView titleText;
    public final OyoLinearLayout contentLayout;
    public final OyoTextView subtitleText;
    public final OyoTextView priceText;
    public final TextView countText;
    public final OyoRadioButton radioButton;
    public final OyoTextView descriptionText;
    public final OyoTextView actionText;
    /**
     * Bound model; null until a binder is set.
     */
    public HotelMrcBundleItemBinder mItemBinder;

    /**
     * viewCount is passed to ViewDataBinding as its count of observed local fields; the view
     * arguments are stored in the order given, so callers must match that order to the fields.
     */
    public HotelMrcBundleItemBinding(
            Object component,
            View root,
            int viewCount,
            OyoConstraintLayout layout,
            LinearLayout container,
            FlexboxLayout flexbox,
            OyoTextView title,
            OyoLinearLayout content,
            OyoTextView subtitle,
            OyoTextView price,
            TextView count,
            OyoRadioButton rButton,
            OyoTextView desc,
            OyoTextView action
    ) {
        super(component, root, viewCount);
        rootLayout = layout;
        tagsContainer = container;
        tagsFlexbox = flexbox;
        titleText = title;
        contentLayout = content;
        subtitleText = subtitle;
        priceText = price;
        countText = count;
        radioButton = rButton;
        descriptionText = desc;
        actionText = action;
    }

    /**
     * Uses the default binding component; with attachToRoot true the inflated view is added to
     * root, otherwise root only supplies layout parameters.
     */
    @NonNull
    public static HotelMrcBundleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Lets the caller supply a binding component other than the default; null is allowed.
     */
    @NonNull
    @Deprecated
    public static HotelMrcBundleItemBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.hotel_mrc_bundle_item_view, root, attachToRoot, component);
    }

    /**
     * Accepts null, as the annotation states.
     */
    public abstract void setItemBinder(@Nullable HotelMrcBundleItemBinder binder);
}
