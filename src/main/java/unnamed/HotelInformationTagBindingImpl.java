/*
 * Binds a model's text into a single tag text view inside a constraint-layout root. setModel
 * stores the model, sets dirty bit 0x1, notifies property 18 and requests a rebind, while
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the lock, then
 * writes model.getText() to tagText whenever either bit was set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelInformationTagBindingModel;
import com.lormevan.consumer.ui.view.OyoTextView;

public class HotelInformationTagBindingImpl extends HotelInformationTagViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id table. Only the root and the text view, found through their binding tags, fill the two
     * slots.
     */
    public static final SparseIntArray sViewsWithIds = null;

    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public HotelInformationTagBindingImpl(DataBindingComponent lifecycleOwnerHolder, View root) {
        this(lifecycleOwnerHolder, root, ViewDataBinding.mapBindings(lifecycleOwnerHolder, root, 2, sIncludes, sViewsWithIds));
    }

    public HotelInformationTagBindingImpl(DataBindingComponent lifecycleOwnerHolder, View root, Object[] bindings) {
        super(lifecycleOwnerHolder, root, 0
                , (OyoTextView) bindings[1]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 means a full refresh. executeBindings tests the mask 0x3, so it rewrites the
            // text after either a full refresh or a model change.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setModel(HotelInformationTagBindingModel model) {
        // The field is written before taking the lock. The rebind reads bindingModel later, so it
        // sees the latest model.
        this.bindingModel = model;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing in one locked step means a setModel that runs during the rebind
            // sets its bit for the next pass rather than losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        HotelInformationTagBindingModel model = bindingModel;
        java.lang.String modelText = null;

        // Get new value from data binding model.
        if ((dirtyFlags & 0x3L) != 0) {
            // With a null model, modelText stays null and null is what gets passed to
            // setTextIfChanged.
            if (model != null) {
                // read model.text
                modelText = model.getText();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewUtils.setTextIfChanged(this.tagText, modelText);
        }
    }
}
