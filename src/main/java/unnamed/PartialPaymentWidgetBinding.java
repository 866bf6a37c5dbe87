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
 * not buttonContainer, and the item row binding comes after the summary views. Any change to the
 * layout must keep the argument list and these assignments in the same order.
 */
public abstract class PartialPaymentWidgetBinding extends ViewDataBinding {
    public final OyoTextView titleText;
    public final OyoLinearLayout titleContainer;
    public final View divider;
    public final OyoTextView subtitleText;
    public final LinearLayout buttonContainer;
    public final SimpleIconView arrowIcon;
    public final OyoTextView amountText;
    public final View dividerTop;
    public final View dividerBottom;
    public final OyoLinearLayout footerLayout;
    public final OyoTextView footerText;
    public final SimpleIconView iconView;
    public final View spacer;
    public final OyoProgressBar progressBar;
    public final PartialPaymentTabView tabFirst;
    public final PartialPaymentTabView tabSecond;
    public final PartialPaymentTabView tabThird;
    public final ConstraintLayout contentLayout;
    public final LinearLayout summaryContainer;
    public final OyoTextView summaryTitle;
    public final OyoTextView summaryValue;
    public final ItemRowBinding itemBinding;
    public final OyoProgressBar loadingBar;
    public final OyoTextView messageText;
    public final OyoTextView shimmerAmount;
    public final OyoTextView shimmerSubtitle;
    public final OyoTextView shimmerTitle;
    public final OyoShimmerLayout shimmerLayout;
    public final OyoLinearLayout subtitleContainer;

    public PartialPaymentWidgetBinding(Object obj, View view, int i, OyoTextView oyoTextView, OyoLinearLayout oyoLinearLayout, View view2, OyoTextView oyoTextView2, OyoLinearLayout oyoLinearLayout2, OyoTextView oyoTextView3, View view3, View view4, SimpleIconView simpleIconView, View view5, SimpleIconView simpleIconView2, OyoProgressBar oyoProgressBar, OyoTextView oyoTextView4, PartialPaymentTabView partialPaymentTabView, PartialPaymentTabView partialPaymentTabView2, PartialPaymentTabView partialPaymentTabView3, OyoLinearLayout oyoLinearLayout3, OyoTextView oyoTextView5, LinearLayout linearLayout, ConstraintLayout constraintLayout, LinearLayout linearLayout2, OyoTextView oyoTextView6, OyoTextView oyoTextView7, ItemRowBinding itemRowBinding, OyoProgressBar oyoProgressBar2, OyoShimmerLayout oyoShimmerLayout, OyoTextView oyoTextView8, OyoTextView oyoTextView9, OyoTextView oyoTextView10) {
        super(obj, view, i);
        this.titleText = oyoTextView;
        this.titleContainer = oyoLinearLayout;
        this.divider = view2;
        this.subtitleText = oyoTextView2;
        this.subtitleContainer = oyoLinearLayout2;
        this.amountText = oyoTextView3;
        this.dividerTop = view3;
        this.dividerBottom = view4;
        this.iconView = simpleIconView;
        this.spacer = view5;
        this.arrowIcon = simpleIconView2;
        this.progressBar = oyoProgressBar;
        this.messageText = oyoTextView4;
        this.tabFirst = partialPaymentTabView;
        this.tabSecond = partialPaymentTabView2;
        this.tabThird = partialPaymentTabView3;
        this.footerLayout = oyoLinearLayout3;
        this.footerText = oyoTextView5;
        this.buttonContainer = linearLayout;
        this.contentLayout = constraintLayout;
        this.summaryContainer = linearLayout2;
        this.summaryTitle = oyoTextView6;
        this.summaryValue = oyoTextView7;
        this.itemBinding = itemRowBinding;
        this.loadingBar = oyoProgressBar2;
        this.shimmerLayout = oyoShimmerLayout;
        this.shimmerAmount = oyoTextView8;
        this.shimmerTitle = oyoTextView9;
        this.shimmerSubtitle = oyoTextView10;
    }

    /**
     * The boolean is the usual attach-to-parent flag. When it is true the inflated root is added
     * to viewGroup right away.
     */
    public static PartialPaymentWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PartialPaymentWidgetBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // Inflation goes through the data binding component passed in obj. The layout resource
        // fixes which views the binding receives.
        return (PartialPaymentWidgetBinding) ViewDataBinding.inflateInternal(layoutInflater, com.lormevan.consumer.R.layout.view_partial_payment_widget, viewGroup, z, obj);
    }
}
