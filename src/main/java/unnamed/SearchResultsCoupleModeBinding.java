package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * The binding the mapper builds for search_results_couple_mode: the couple mode row's icon, title
 * and button, found by id.
 */
public class SearchResultsCoupleModeBinding extends CoupleModeBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(R.id.first_text_view, 2);
        sViewsWithIds.put(R.id.second_text_view, 3);
    }

    public SearchResultsCoupleModeBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots[0], 4, (ViewDataBinding.IncludedLayouts) null, sViewsWithIds));
    }

    private SearchResultsCoupleModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleIconView) bindings[1], (OyoTextView) bindings[2], (OyoTextView) bindings[3]);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SearchResultsCoupleModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (SearchResultsCoupleModeBinding) CoupleModeBinding.inflate(inflater, parent, attachToParent);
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
