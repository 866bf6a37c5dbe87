/*
 * Holds typed references to the views of the view_search_results_filter_footer layout. The
 * constructor assigns them from positional arguments, and inflate passes DataBindingUtil's default
 * component to the deprecated variant, which lets ViewDataBinding.inflateInternal inflate the
 * layout and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.filters.view.FilterActionView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class SearchResultsFilterFooterBinding extends ViewDataBinding {
    public final OyoConstraintLayout contentContainer;
    public final AppCompatImageView closeIcon;
    public final FilterActionView clearAction;
    public final OyoConstraintLayout footerContainer;
    public final IconTextView infoIcon;
    public final OyoTextView resultsCount;
    public final ConstraintLayout root;
    public final OyoShimmerLayout shimmerLayout;
    /**
     * The three filter action views are declared together but assigned separately from the
     * constructor's first three view arguments.
     */
    public final FilterActionView sortAction, priceAction, ratingAction;

    public SearchResultsFilterFooterBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            FilterActionView filterActionView, FilterActionView filterActionView2, FilterActionView filterActionView3,
            ConstraintLayout constraintLayout,
            FilterActionView filterActionView4,
            IconTextView iconTextView,
            OyoTextView oyoTextView,
            OyoConstraintLayout oyoConstraintLayout,
            AppCompatImageView appCompatImageView,
            OyoConstraintLayout oyoConstraintLayout2,
            OyoShimmerLayout shimmerLayout) {
        super(bindingComponent, view, localFieldCount);
        // Arguments are matched by position: the first three filter action views become sort,
        // price and rating in that order, and the fourth becomes clearAction.
        this.sortAction = filterActionView;
        this.priceAction = filterActionView2;
        this.ratingAction = filterActionView3;
        this.root = constraintLayout;
        this.clearAction = filterActionView4;
        this.infoIcon = iconTextView;
        this.resultsCount = oyoTextView;
        this.contentContainer = oyoConstraintLayout;
        this.closeIcon = appCompatImageView;
        this.footerContainer = oyoConstraintLayout2;
        this.shimmerLayout = shimmerLayout;
    }

    /**
     * Uses the default binding component, so callers need not supply one.
     */
    public static SearchResultsFilterFooterBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflateWithDataComponent(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchResultsFilterFooterBinding inflateWithDataComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // With attachToParent true the inflated view is attached to viewGroup.
        return (SearchResultsFilterFooterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_search_results_filter_footer, viewGroup, attachToParent, bindingComponent);
    }
}
