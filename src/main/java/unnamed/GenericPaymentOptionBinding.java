/*
 * Gives typed access to the 22 views of the generic payment option layout: texts for price, strike
 * price, discount and tax, a logo, an edit field, an expand view, a badge container and
 * guidelines. The two inflate overloads load the generic_payment_option_view layout through
 * ViewDataBinding's inflateInternal and return the binding. The shorter overload fills in the
 * default binding component, and the constructor stores each view in its matching final field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.view.custom.SmartIconView;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public abstract class GenericPaymentOptionBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final OyoTextView titleText, subtitleText, priceText, strikePriceText, discountText,
            taxText, infoText, labelText, valueText, hintText;
    @NonNull
    public final Guideline startGuideline, endGuideline;
    @NonNull
    public final UrlImageView logoImage;
    @NonNull
    public final OyoLinearLayout optionContainer, detailsLayout;
    @NonNull
    public final ExpandView expandView;
    @NonNull
    public final IconTextView iconText;
    @NonNull
    public final OyoEditText editText;
    @NonNull
    public final FrameLayout badgeContainer;
    @NonNull
    public final SmartIconView iconView;
    @NonNull
    public final View divider;

    /**
     * Arguments are bound by name, and their order here differs from the field declarations. For
     * example, expandView comes first and hintText last, so callers must follow this constructor's
     * order and not the order of the fields.
     */
    public GenericPaymentOptionBinding(Object _bindingComponent, View _root, int _localFieldCount, ExpandView expandView, IconTextView iconText,
                                          View divider, OyoEditText editText, OyoLinearLayout optionContainer, ConstraintLayout contentLayout,
                                          OyoTextView titleText, Guideline startGuideline, OyoTextView subtitleText, FrameLayout badgeContainer,
                                          UrlImageView logoImage, OyoTextView priceText, OyoTextView strikePriceText, OyoTextView discountText,
                                          OyoTextView taxText, OyoTextView infoText, Guideline endGuideline, OyoLinearLayout detailsLayout, SmartIconView iconView,
                                          OyoTextView labelText, OyoTextView valueText, OyoTextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.expandView = expandView;
        this.iconText = iconText;
        this.divider = divider;
        this.editText = editText;
        this.optionContainer = optionContainer;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.startGuideline = startGuideline;
        this.subtitleText = subtitleText;
        this.badgeContainer = badgeContainer;
        this.logoImage = logoImage;
        this.priceText = priceText;
        this.strikePriceText = strikePriceText;
        this.discountText = discountText;
        this.taxText = taxText;
        this.infoText = infoText;
        this.endGuideline = endGuideline;
        this.detailsLayout = detailsLayout;
        this.iconView = iconView;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
    }

    /**
     * Delegates with DataBindingUtil's default component. Passing a root with attachToRoot true
     * adds the inflated view to that parent; with false, the root only supplies layout parameters.
     */
    @NonNull
    public static GenericPaymentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same inflation with an explicit binding component. The layout id is fixed here, so every
     * binding built this way wraps generic_payment_option_view.
     */
    @Deprecated
    @NonNull
    public static GenericPaymentOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                      @Nullable Object component) {
        return inflateInternal(inflater, com.lormevan.consumer.R.layout.generic_payment_option_view, root, attachToRoot, component);
    }

}
