package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of layout search_results_relationship_mode: the views its users reach by id.
 */
public class SearchResultsRelationshipModeBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.root, 1);
        sViewsWithIds.put(R.id.relationship_view, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.sub_title, 4);
        sViewsWithIds.put(R.id.bottom_text, 5);
        sViewsWithIds.put(R.id.close_button, 6);
    }

    public final LinearLayout root;
    public final LinearLayout relationshipView;
    public final OyoTextView title;
    public final OyoTextView subTitle;
    public final OyoTextView bottomText;
    public final SimpleIconView closeButton;

    public SearchResultsRelationshipModeBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 7, sIncludes, sViewsWithIds));
    }

    private SearchResultsRelationshipModeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.root = (LinearLayout) bindings[1];
        this.relationshipView = (LinearLayout) bindings[2];
        this.title = (OyoTextView) bindings[3];
        this.subTitle = (OyoTextView) bindings[4];
        this.bottomText = (OyoTextView) bindings[5];
        this.closeButton = (SimpleIconView) bindings[6];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static SearchResultsRelationshipModeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.search_results_relationship_mode, parent, attachToParent);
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
