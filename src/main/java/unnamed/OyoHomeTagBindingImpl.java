/*
 * Data-binding implementation for a hotel home tag row: it copies the bound model's text into the
 * tag text view and shows or hides the tag icon from its showDot flag. A dirtyFlags bitmask
 * guarded by synchronized(this) records what changed; bind() and invalidateAll() set bits and
 * request a rebind, and executeBindings() later takes and clears those bits and pushes model
 * values into the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lormevan.consumer.hotel_v2.model.bindingmodels.HotelDescriptionHomeTagBindingModel;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class OyoHomeTagBindingImpl extends HotelDescriptionHomeTagBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final ConstraintLayout rootLayout;

    /**
     * Bit 0x1 marks a new model from bind() and bit 0x2 a full invalidation; starting at -1 leaves
     * every bit set until the constructor's invalidateAll() runs.
     */
    public long dirtyFlags = -1;

    public OyoHomeTagBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects three views: index 0 the root ConstraintLayout, 1 the text view and
        // 2 the icon view, matching the casts in the next constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public OyoHomeTagBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OyoTextView) bindings[1], (IconTextView) bindings[2]);
        rootLayout = (ConstraintLayout) bindings[0];
        // Tags are cleared once the views are mapped, so they no longer carry the layout's binding
        // markers.
        rootLayout.setTag(null);
        tagIcon.setTag(null);
        tagText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked here (the field count passed up is 0), so field changes
        // never trigger a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void bind(HotelDescriptionHomeTagBindingModel model) {
        this.bindingModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // property id of the bound model
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock, so changes arriving during this pass set
        // fresh bits for the next pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        HotelDescriptionHomeTagBindingModel model = this.bindingModel;
        boolean modelShowDot = false;
        java.lang.String modelText = null;
        int modelShowDotViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x3L) != 0) {


                // A null model leaves text null and showDot false, so the text is cleared and the
                // icon becomes GONE.
                if (model != null) {
                    // read model.text
                    modelText = model.getText();
                    // read model.showDot
                    modelShowDot = model.getShowDot();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelShowDot) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


                // read model.showDot ? View.VISIBLE : View.GONE
                modelShowDotViewVISIBLEViewGONE = ((modelShowDot) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.tagIcon.setVisibility(modelShowDotViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tagText, modelText);
        }
    }
}
