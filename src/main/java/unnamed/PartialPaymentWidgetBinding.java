/*
 * Abstract data-binding class that holds references to the partial payment widget's views and
 * inflates its layout with the default binding component or a given one. Every field is final and
 * set once in the constructor, and the two inflate methods are the entry points callers use.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.bookingconfirmation.view.custom.PartialPaymentTabView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding for the partial payment widget layout, with three tabs, header rows, a summary section,
 * loading bars and a shimmer placeholder. Several fields share a view type, so the order of
 * constructor arguments is the only thing that maps each view to the right field. That order does
 * not follow the field declarations. For example, the fifth argument goes to subtitleContainer,
 * not paymentContainer, and the preferred payment row comes after the CTA subtitle views. Any change to the
 * layout must keep the argument list and these assignments in the same order.
 */
public abstract class PartialPaymentWidgetBinding extends ViewDataBinding {
    public final OyoTextView displayAmountSubtitle;
    public final OyoLinearLayout titleContainer;
    public final View divider;
    public final OyoTextView subtitleText;
    public final LinearLayout paymentContainer;
    public final SimpleIconView offerIcon;
    public final OyoTextView amountText;
    public final View ctaSubtitleSpacer;
    public final View bottomDivider;
    public final OyoLinearLayout primaryCtaButton;
    public final OyoTextView primaryCtaText;
    public final SimpleIconView priceBreakupIcon;
    public final View offerDivider;
    public final OyoProgressBar offerProgressBar;
    public final PartialPaymentTabView payAtHotelTab;
    public final PartialPaymentTabView partialPayTab;
    public final PartialPaymentTabView fullPayTab;
    public final ConstraintLayout contentContainer;
    public final LinearLayout paymentTabsContainer;
    public final OyoTextView summaryTitle;
    public final OyoTextView ctaSubtitle;
    public final ItemRowBinding preferredPayment;
    public final OyoProgressBar progressBcpPaymentBtn;
    public final OyoTextView offerTv;
    public final OyoTextView shimmerAmount;
    public final OyoTextView displayAmountTitle;
    public final OyoTextView widgetTitle;
    public final OyoShimmerLayout shimmerLayout;
    public final OyoLinearLayout subtitleContainer;

    /**
     * The ten text view arguments feed, in order, displayAmountSubtitle, subtitleText, amountText,
     * offerTv, primaryCtaText, summaryTitle, ctaSubtitle, shimmerAmount, widgetTitle and
     * displayAmountTitle, so the last text argument is a title even though it comes after the
     * shimmer amount.
     */
    public PartialPaymentWidgetBinding(Object obj, View view, int i, OyoTextView oyoTextView, OyoLinearLayout oyoLinearLayout, View view2, OyoTextView oyoTextView2, OyoLinearLayout oyoLinearLayout2, OyoTextView oyoTextView3, View view3, View view4, SimpleIconView simpleIconView, View view5, SimpleIconView simpleIconView2, OyoProgressBar oyoProgressBar, OyoTextView oyoTextView4, PartialPaymentTabView partialPaymentTabView, PartialPaymentTabView partialPaymentTabView2, PartialPaymentTabView partialPaymentTabView3, OyoLinearLayout oyoLinearLayout3, OyoTextView oyoTextView5, LinearLayout linearLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout2, OyoTextView oyoTextView6, OyoTextView oyoTextView7, ItemRowBinding itemRowBinding, OyoProgressBar oyoProgressBar2, OyoShimmerLayout oyoShimmerLayout, OyoTextView oyoTextView8, OyoTextView oyoTextView9, OyoTextView oyoTextView10) {
        super(obj, view, i);
        this.displayAmountSubtitle = oyoTextView;
        // The three custom linear layout arguments map in order to titleContainer,
        // subtitleContainer and primaryCtaButton.
        this.titleContainer = oyoLinearLayout;
        // The four plain view arguments map in order to divider, ctaSubtitleSpacer, bottomDivider
        // and offerDivider.
        this.divider = view2;
        this.subtitleText = oyoTextView2;
        this.subtitleContainer = oyoLinearLayout2;
        this.amountText = oyoTextView3;
        this.ctaSubtitleSpacer = view3;
        this.bottomDivider = view4;
        // The first icon argument is the price breakup icon and the second is the offer icon;
        // likewise the first progress bar is the offer bar and the second is the payment button
        // bar.
        this.priceBreakupIcon = simpleIconView;
        this.offerDivider = view5;
        this.offerIcon = simpleIconView2;
        this.offerProgressBar = oyoProgressBar;
        this.offerTv = oyoTextView4;
        // Tab order is pay at hotel, partial pay, then full pay; swapping these compiles but binds
        // the wrong tab view.
        this.payAtHotelTab = partialPaymentTabView;
        this.partialPayTab = partialPaymentTabView2;
        this.fullPayTab = partialPaymentTabView3;
        this.primaryCtaButton = oyoLinearLayout3;
        this.primaryCtaText = oyoTextView5;
        // The two LinearLayout arguments go to paymentContainer and then paymentTabsContainer,
        // with the constraint layout between them.
        this.paymentContainer = linearLayout;
        this.contentContainer = constraintLayout;
        this.paymentTabsContainer = linearLayout2;
        this.summaryTitle = oyoTextView6;
        this.ctaSubtitle = oyoTextView7;
        // The included row layout arrives as its own binding, not as a single view.
        this.preferredPayment = itemRowBinding;
        this.progressBcpPaymentBtn = oyoProgressBar2;
        this.shimmerLayout = oyoShimmerLayout;
        this.shimmerAmount = oyoTextView8;
        this.widgetTitle = oyoTextView9;
        this.displayAmountTitle = oyoTextView10;
    }

    /**
     * Uses the default binding component.
     */
    public static PartialPaymentWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialPaymentWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflates the widget layout into the given parent, attaching it only when the flag is
        // true, and casts the result to this binding type.
        return (PartialPaymentWidgetBinding) ViewDataBinding.inflateInternal(layoutInflater, com.lormevan.consumer.R.layout.view_partial_payment_widget, viewGroup, z, obj);
    }
}
