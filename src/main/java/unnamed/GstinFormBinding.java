/*
 * Data-binding class for a GSTIN submission dialog layout. mapBindings gathers the inflated views
 * into a 14-slot array laid out as sViewsWithIds lists, with slot 0, which that map does not list,
 * cast to the card, and the second constructor casts each slot to the type the superclass expects.
 * The layout observes no fields, so invalidating only sets a dirty flag and executing bindings
 * only clears it. The flag is read and written under this instance's monitor by invalidateAll,
 * hasPendingBindings and executeBindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

public class GstinFormBinding extends DialogGstnSubmissionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // Maps view ids to their index in the bindings array.
    static {
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.pb_bcp_gstn_submission_progress, 2);
        sViewsWithIds.put(R.id.layout_edittext_container, 3);
        sViewsWithIds.put(R.id.gst_entity_name, 4);
        sViewsWithIds.put(R.id.gst_number, 5);
        sViewsWithIds.put(R.id.gst_address, 6);
        sViewsWithIds.put(R.id.gst_contact_number, 7);
        sViewsWithIds.put(R.id.gst_email_address, 8);
        sViewsWithIds.put(R.id.ctas_wrapper, 9);
        sViewsWithIds.put(R.id.cancel_btn_container, 10);
        sViewsWithIds.put(R.id.cancel_btn_title, 11);
        sViewsWithIds.put(R.id.submit_btn_container, 12);
        sViewsWithIds.put(R.id.submit_btn_title, 13);
    }

    /**
     * Starts with all bits set, so the binding counts as dirty until invalidateAll() or executeBindings() resets the flags.
     */
    public long mDirtyFlags = -1L;

    public GstinFormBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the array size, covering indices 0 to 13 used by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public GstinFormBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Argument order must match the DialogGstnSubmissionBinding constructor; the 0 is the
        // count of observed local fields, so onFieldChange never has a field to handle.
        super(bindingComponent, root, 0,
                (OyoConstraintLayout) bindings[10],
                (OyoTextView) bindings[11],
                (CardView) bindings[0],
                (ConstraintLayout) bindings[9],
                (OyoEditText) bindings[6],
                (OyoEditText) bindings[7],
                (OyoEditText) bindings[8],
                (OyoEditText) bindings[4],
                (OyoEditText) bindings[5],
                (LinearLayout) bindings[3],
                (OyoProgressBar) bindings[2],
                (OyoConstraintLayout) bindings[12],
                (OyoTextView) bindings[13],
                (OyoTextView) bindings[1]);
        // Clears the card's tag once the views have been mapped.
        card.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a first rebind from the constructor.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings runs.
            mDirtyFlags = 0x2L;
        }
        // Requested after the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            // Only resets the flags; no view property is set here.
            mDirtyFlags = 0;
        }
    }
}
