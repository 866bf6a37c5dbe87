/*
 * Holds direct references to the views of the hotel pricing widget layout for data binding, plus
 * one click-listener slot. The static inflate methods inflate view_hotel_pricing_widget through
 * ViewDataBinding.inflateInternal and return the result typed as this abstract class. The
 * constructor stores each view the binding layer passes in, and the concrete subclass implements
 * setClickListener.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.hotel_v2.view.custom.LoginButtonView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Data binding for the hotel pricing widget; every view field is in its one layout.
 */
public abstract class HotelPricingWidgetBinding extends ViewDataBinding {
    /**
     * The only non-final field; nothing in this class assigns it, so it stays null unless a
     * subclass or another caller sets it.
     */
    public View.OnClickListener mClickListener;

    @androidx.annotation.NonNull
    public final UrlImageView heroImage;

    @androidx.annotation.NonNull
    public final ConstraintLayout rootLayout;

    @androidx.annotation.NonNull
    public final OyoTextView titleText;

    @androidx.annotation.NonNull
    public final LoginButtonView loginButton;

    @androidx.annotation.NonNull
    public final OyoConstraintLayout discountContainer;

    @androidx.annotation.NonNull
    public final OyoConstraintLayout taxContainer;

    @androidx.annotation.NonNull
    public final SimpleIconView infoIcon;

    /**
     * Unlike its neighbours, this field is typed ItemRowBinding rather than a view class, so its
     * members are reached through that type.
     */
    @androidx.annotation.NonNull
    public final ItemRowBinding pricingModel;

    @androidx.annotation.NonNull
    public final LinearLayout breakupContainer;

    @androidx.annotation.NonNull
    public final OyoTextView baseFareText;

    /**
     * As with any RecyclerView, no items appear until an adapter and a layout manager are
     * attached, and this binding attaches neither.
     */
    @androidx.annotation.NonNull
    public final RecyclerView addonsList;

    @androidx.annotation.NonNull
    public final RecyclerView couponsList;

    @androidx.annotation.NonNull
    public final OyoTextView discountText;

    @androidx.annotation.NonNull
    public final OyoLinearLayout savingsContainer;

    @androidx.annotation.NonNull
    public final OyoTextView totalText;

    @androidx.annotation.NonNull
    public final OyoTextView totalLabelText;

    @androidx.annotation.NonNull
    public final OyoTextView subtitleText;

    @androidx.annotation.NonNull
    public final OyoTextView noteText;

    @androidx.annotation.NonNull
    public final OyoLinearLayout bottomContainer;

    @androidx.annotation.NonNull
    public final OyoTextView currencyText;

    @androidx.annotation.NonNull
    public final OyoTextView amountText;

    @androidx.annotation.NonNull
    public final OyoTextView priceText;

    @androidx.annotation.NonNull
    public final IconTextView iconText;

    @androidx.annotation.NonNull
    public final OyoTextView footerText;

    /**
     * A separate OyoTextView from titleText; the two fields refer to different views, so pick the
     * one that matches the intended view.
     */
    @androidx.annotation.NonNull
    public final OyoTextView title;

    /**
     * Arguments are matched to fields by name, not by position. Many parameters share a type, such
     * as OyoTextView, so reordering them compiles silently but binds the wrong views.
     */
    public HotelPricingWidgetBinding(Object _bindingComponent, View _root,
            int _localFieldCount, UrlImageView heroImage,
            ConstraintLayout rootLayout, OyoTextView titleText,
            LoginButtonView loginButton, OyoConstraintLayout discountContainer,
            OyoConstraintLayout taxContainer, SimpleIconView infoIcon,
            ItemRowBinding pricingModel, LinearLayout breakupContainer,
            OyoTextView baseFareText, RecyclerView addonsList,
            RecyclerView couponsList, OyoTextView discountText,
            OyoLinearLayout savingsContainer, OyoTextView totalText,
            OyoTextView totalLabelText, OyoTextView subtitleText,
            OyoTextView noteText, OyoLinearLayout bottomContainer,
            OyoTextView currencyText, OyoTextView amountText,
            OyoTextView priceText, IconTextView iconText,
            OyoTextView footerText, OyoTextView title) {
        // Java requires this call first; ViewDataBinding receives the binding component, the root
        // view and the number of observed local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.heroImage = heroImage;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.loginButton = loginButton;
        this.discountContainer = discountContainer;
        this.taxContainer = taxContainer;
        this.infoIcon = infoIcon;
        this.pricingModel = pricingModel;
        this.breakupContainer = breakupContainer;
        this.baseFareText = baseFareText;
        this.addonsList = addonsList;
        this.couponsList = couponsList;
        this.discountText = discountText;
        this.savingsContainer = savingsContainer;
        this.totalText = totalText;
        this.totalLabelText = totalLabelText;
        this.subtitleText = subtitleText;
        this.noteText = noteText;
        this.bottomContainer = bottomContainer;
        this.currencyText = currencyText;
        this.amountText = amountText;
        this.priceText = priceText;
        this.iconText = iconText;
        this.footerText = footerText;
        this.title = title;
    }

    /**
     * Abstract, so the concrete binding decides how the listener reaches the views; the Nullable
     * annotation allows null.
     */
    public abstract void setClickListener(@androidx.annotation.Nullable View.OnClickListener clickListener);


    /**
     * Inflates using the default binding component from DataBindingUtil.
     */
    @androidx.annotation.NonNull
    public static HotelPricingWidgetBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload with the default binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    /**
     * Deprecated but still the overload that performs the inflation for both entry points.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static HotelPricingWidgetBinding inflate(
            @androidx.annotation.NonNull LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent with attachToParent false returns a detached root view, which the caller
        // must add to its own parent.
        return ViewDataBinding.<HotelPricingWidgetBinding>inflateInternal(inflater, com.lormevan.consumer.R.layout.view_hotel_pricing_widget, null, false, bindingComponent);
    }

}
