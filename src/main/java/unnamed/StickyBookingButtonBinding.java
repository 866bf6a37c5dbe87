/*
 * Gives typed access to the 21 views of the sticky booking button layout, including texts for
 * price, old price, discount and tax, a tags flow layout, the call-to-action button, a progress
 * bar and a nested binding for the price breakup row. The inflate overloads load
 * sticky_booking_btn_view through ViewDataBinding's inflateInternal. The constructor stores each
 * view in the final field of the same name.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.widgets.view.BookingCTAButton;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class StickyBookingButtonBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout footerLayout, leftLayout, rightLayout;
    @NonNull
    public final OyoLinearLayout container;
    @NonNull
    public final Space spacer;
    @NonNull
    public final OyoTextView titleText, oldPriceText, discountText, taxText, hintText, labelText,
            actionText, footnoteText, priceAnimationText;
    @NonNull
    public final OyoTextView priceText, subtitleText;
    @NonNull
    public final FlowLayout tagsLayout;
    @NonNull
    public final BookingCTAButton ctaButton;
    /**
     * A binding rather than a view, because the price breakup is its own bound layout. Its views
     * are reached through this object.
     */
    @NonNull
    public final ItemRowBinding priceBreakup;
    @NonNull
    public final OyoProgressBar progressBar;
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Arguments bind by name, in an order unlike the field declarations; progressBar comes first
     * and footnoteText last. Callers must follow this parameter order.
     */
    public StickyBookingButtonBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         OyoProgressBar progressBar, OyoTextView titleText,
                                         FlowLayout tagsLayout, OyoTextView subtitleText,
                                         LinearLayout leftLayout, LinearLayout rightLayout,
                                         ItemRowBinding priceBreakup, LinearLayout footerLayout,
                                         ConstraintLayout rootLayout, BookingCTAButton ctaButton,
                                         OyoLinearLayout container, OyoTextView priceText,
                                         OyoTextView oldPriceText, Space spacer, OyoTextView discountText,
                                         OyoTextView taxText, OyoTextView priceAnimationText,
                                         OyoTextView hintText, OyoTextView labelText,
                                         OyoTextView actionText, OyoTextView footnoteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.tagsLayout = tagsLayout;
        this.subtitleText = subtitleText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.priceBreakup = priceBreakup;
        this.footerLayout = footerLayout;
        this.rootLayout = rootLayout;
        this.ctaButton = ctaButton;
        this.container = container;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.spacer = spacer;
        this.discountText = discountText;
        this.taxText = taxText;
        this.priceAnimationText = priceAnimationText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.actionText = actionText;
        this.footnoteText = footnoteText;
    }

    /**
     * Delegates with DataBindingUtil's default component. With attachToRoot true, the inflated
     * view is added to root; with false, root only supplies layout parameters.
     */
    @NonNull
    public static StickyBookingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Variant with an explicit binding component. The layout id is fixed, so any binding returned
     * here wraps sticky_booking_btn_view.
     */
    @Deprecated
    @NonNull
    public static StickyBookingButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
                                                     @Nullable Object component) {
        return inflateInternal(inflater, com.lormevan.consumer.R.layout.sticky_booking_btn_view, root, attachToRoot, component);
    }

}
