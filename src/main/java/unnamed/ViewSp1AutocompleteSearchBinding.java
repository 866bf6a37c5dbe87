package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of layout view_sp1_autocomplete_search: the search page's title, search field, its two
 * icons and the deal flow area.
 */
public class ViewSp1AutocompleteSearchBinding extends LayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.left_icon, 2);
        sViewsWithIds.put(R.id.edit_text, 3);
        sViewsWithIds.put(R.id.right_icon, 4);
        sViewsWithIds.put(R.id.deal_flow_view, 5);
    }

    public final OyoTextView titleText;
    public final SimpleIconView leftIcon;
    public final OyoEditText editText;
    public final SimpleIconView rightIcon;
    public final FrameLayout dealFlowView;

    public ViewSp1AutocompleteSearchBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 6, sIncludes, sViewsWithIds));
    }

    private ViewSp1AutocompleteSearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.titleText = (OyoTextView) bindings[1];
        this.leftIcon = (SimpleIconView) bindings[2];
        this.editText = (OyoEditText) bindings[3];
        this.rightIcon = (SimpleIconView) bindings[4];
        this.dealFlowView = (FrameLayout) bindings[5];
        ((View) bindings[0]).setTag(null);
        invalidateAll();
    }

    public static ViewSp1AutocompleteSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.view_sp1_autocomplete_search, parent, attachToParent);
    }
}
