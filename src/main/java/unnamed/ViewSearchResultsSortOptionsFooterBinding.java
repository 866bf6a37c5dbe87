package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of layout view_search_results_sort_options_footer: the views its users reach by id.
 */
public class ViewSearchResultsSortOptionsFooterBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.sort_sheet, 1);
        sViewsWithIds.put(R.id.title_view, 2);
        sViewsWithIds.put(R.id.close_view, 3);
        sViewsWithIds.put(R.id.sort_options_list, 4);
    }

    public final LinearLayout sortSheet;
    public final OyoTextView titleView;
    public final SimpleIconView closeView;
    public final RecyclerView sortOptionsList;

    public ViewSearchResultsSortOptionsFooterBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 5, sIncludes, sViewsWithIds));
    }

    private ViewSearchResultsSortOptionsFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.sortSheet = (LinearLayout) bindings[1];
        this.titleView = (OyoTextView) bindings[2];
        this.closeView = (SimpleIconView) bindings[3];
        this.sortOptionsList = (RecyclerView) bindings[4];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ViewSearchResultsSortOptionsFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_search_results_sort_options_footer, parent, attachToParent);
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
