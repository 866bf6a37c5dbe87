package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.view.custom.BcpFragmentHeaderView;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;

/**
 * Binding of fragment_bcp_wizard_referral: the step's header, its loader and its list.
 */
public class FragmentBcpWizardReferralBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_view, 1);
        sViewsWithIds.put(R.id.loader_view, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    public final BcpFragmentHeaderView headerView;
    public final LoaderView loaderView;
    public final RecyclerView recyclerView;

    public FragmentBcpWizardReferralBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private FragmentBcpWizardReferralBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.headerView = (BcpFragmentHeaderView) bindings[1];
        this.loaderView = (LoaderView) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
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
