package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding of layout mrc_view_listing_v2: the room categories' header (tagged view 1), the
 * expandable part (tagged view 2), the rows' container and the footer.
 */
public class MrcViewListingV2Binding extends LayoutBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.mrc_item_container, 3);
        sViewsWithIds.put(R.id.footer, 4);
    }

    public final IconTextView headerView;
    public final ExpandView expandableContainer;
    public final OyoLinearLayout categoriesContainer;
    public final OyoTextView footerView;

    public MrcViewListingV2Binding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 5, sIncludes, sViewsWithIds));
    }

    private MrcViewListingV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        this.headerView = (IconTextView) bindings[1];
        this.expandableContainer = (ExpandView) bindings[2];
        this.categoriesContainer = (OyoLinearLayout) bindings[3];
        this.footerView = (OyoTextView) bindings[4];
        ((View) bindings[0]).setTag(null);
        invalidateAll();
    }

    public static MrcViewListingV2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.mrc_view_listing_v2, parent, attachToParent);
    }
}
