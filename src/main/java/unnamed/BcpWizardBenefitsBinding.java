/*
 * Concrete data binding for a benefits layout. A static table links three view IDs to slots 1 to 3
 * of the array that mapBindings fills, and the second constructor passes those slots to the
 * superclass, with slot 0 as the root. A single dirty-flag field tracks pending work.
 * invalidateAll sets it and requests a rebind, and executeBindings clears it without binding any
 * value.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class BcpWizardBenefitsBinding extends ViewWizardBenefitsBinding
{
    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_INDEXES;
    public long dirtyFlags;
    
    static {
        INCLUDES = null;
        (VIEW_INDEXES = new SparseIntArray()).put(R.id.tv_bcp_wizard_benefits_title, 1);
        BcpWizardBenefitsBinding.VIEW_INDEXES.put(R.id.rv_bcp_wizard_benefits_list, 2);
        BcpWizardBenefitsBinding.VIEW_INDEXES.put(R.id.tv_bcp_wizard_benefits_cta, 3);
    }
    
    public BcpWizardBenefitsBinding(final DataBindingComponent dataBindingComponent, final View view) {
        // The 4 is the slot count: the root plus the three mapped views.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 4, BcpWizardBenefitsBinding.INCLUDES, BcpWizardBenefitsBinding.VIEW_INDEXES));
    }
    
    public BcpWizardBenefitsBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        super(dataBindingComponent, view, 0, (ConstraintLayout)array[0], (RecyclerView)array[2], (OyoTextView)array[3], (OyoTextView)array[1]);
        this.dirtyFlags = -1L;
        this.rootLayout.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings report true until executeBindings runs.
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }
}
