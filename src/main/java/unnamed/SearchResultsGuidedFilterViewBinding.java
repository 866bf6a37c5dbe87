package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoShimmerLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

/**
 * Binding of layout search_results_guided_filter_view: the guided filter card's title, icon,
 * option chips, apply button and loading shimmer.
 */
public class SearchResultsGuidedFilterViewBinding extends LayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text_view, 1);
        sViewsWithIds.put(R.id.image_view, 2);
        sViewsWithIds.put(R.id.flow_layout, 3);
        sViewsWithIds.put(R.id.apply_button, 4);
        sViewsWithIds.put(R.id.shimmer_layout, 5);
    }

    public final OyoTextView title;
    public final UrlImageView iconView;
    public final FlowLayout optionsContainer;
    public final OyoTextView applyButton;
    public final OyoShimmerLayout shimmerLayout;

    public SearchResultsGuidedFilterViewBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 6, sIncludes, sViewsWithIds));
    }

    private SearchResultsGuidedFilterViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.title = (OyoTextView) bindings[1];
        this.iconView = (UrlImageView) bindings[2];
        this.optionsContainer = (FlowLayout) bindings[3];
        this.applyButton = (OyoTextView) bindings[4];
        this.shimmerLayout = (OyoShimmerLayout) bindings[5];
        ((View) bindings[0]).setTag(null);
        invalidateAll();
    }

    public static SearchResultsGuidedFilterViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.search_results_guided_filter_view, parent, attachToParent);
    }
}
