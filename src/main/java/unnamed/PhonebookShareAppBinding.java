package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.referral.phonebook.ui.views.ReferralButton;

/**
 * Binding of layout phonebook_share_app: the first listed app, the centre action and the default
 * app, side by side.
 */
public class PhonebookShareAppBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.app_button, 1);
        sViewsWithIds.put(R.id.centre_button, 2);
        sViewsWithIds.put(R.id.default_app_button, 3);
    }

    public final ReferralButton appButton;
    public final ReferralButton centreButton;
    public final ReferralButton defaultAppButton;

    public PhonebookShareAppBinding(DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots[0], ViewDataBinding.mapBindings(bindingComponent, roots[0], 4, sIncludes, sViewsWithIds));
    }

    private PhonebookShareAppBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.appButton = (ReferralButton) bindings[1];
        this.centreButton = (ReferralButton) bindings[2];
        this.defaultAppButton = (ReferralButton) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static PhonebookShareAppBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.phonebook_share_app, parent, attachToParent);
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
