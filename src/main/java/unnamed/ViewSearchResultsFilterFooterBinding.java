package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.filters.view.FilterActionView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of layout view_search_results_filter_footer: the views its users reach by id.
 */
public class ViewSearchResultsFilterFooterBinding extends LayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.close_icon, 2);
        sViewsWithIds.put(R.id.clear_action, 3);
        sViewsWithIds.put(R.id.info_icon, 4);
        sViewsWithIds.put(R.id.results_count, 5);
        sViewsWithIds.put(R.id.root, 6);
        sViewsWithIds.put(R.id.footer_center_btn_1, 7);
        sViewsWithIds.put(R.id.footer_center_btn_2, 8);
        sViewsWithIds.put(R.id.footer_center_btn_3, 9);
        sViewsWithIds.put(R.id.shimmer_layout, 10);
    }

    public final OyoConstraintLayout contentContainer;
    public final AppCompatImageView closeIcon;
    public final FilterActionView clearAction;
    public final IconTextView infoIcon;
    public final OyoTextView resultsCount;
    public final ConstraintLayout root;
    public final FilterActionView footerCenterBtn1;
    public final FilterActionView footerCenterBtn2;
    public final FilterActionView footerCenterBtn3;
    public final OyoShimmerLayout shimmerLayout;

    public ViewSearchResultsFilterFooterBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 11, sIncludes, sViewsWithIds));
    }

    private ViewSearchResultsFilterFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.contentContainer = (OyoConstraintLayout) bindings[1];
        this.closeIcon = (AppCompatImageView) bindings[2];
        this.clearAction = (FilterActionView) bindings[3];
        this.infoIcon = (IconTextView) bindings[4];
        this.resultsCount = (OyoTextView) bindings[5];
        this.root = (ConstraintLayout) bindings[6];
        this.footerCenterBtn1 = (FilterActionView) bindings[7];
        this.footerCenterBtn2 = (FilterActionView) bindings[8];
        this.footerCenterBtn3 = (FilterActionView) bindings[9];
        this.shimmerLayout = (OyoShimmerLayout) bindings[10];
        ((View) bindings[0]).setTag(null);
        invalidateAll();
    }

    public static ViewSearchResultsFilterFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_search_results_filter_footer, parent, attachToParent);
    }
}
