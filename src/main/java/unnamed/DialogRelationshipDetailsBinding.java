/*
 * Data-binding class for a layout of seventeen views: the root plus sixteen children found by id
 * and handed to the base binding's constructor. It declares no variables or observed fields, so
 * executeBindings only clears the dirty flag and sets no view content. Construction maps the
 * views, tags the root and schedules a first rebind through invalidateAll.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.CardView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoSwitch;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class DialogRelationshipDetailsBinding extends BaseItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, which is
     * why 17 slots are requested.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bg_img, 1);
        sViewsWithIds.put(R.id.bg_gradient, 2);
        sViewsWithIds.put(R.id.top_left_btn, 3);
        sViewsWithIds.put(R.id.top_right_btn, 4);
        sViewsWithIds.put(R.id.title_icon, 5);
        sViewsWithIds.put(R.id.title_primary_txt, 6);
        sViewsWithIds.put(R.id.title_secondary_txt, 7);
        sViewsWithIds.put(R.id.mode_selection, 8);
        sViewsWithIds.put(R.id.mode_selection_container, 9);
        sViewsWithIds.put(R.id.mode_txt_container, 10);
        sViewsWithIds.put(R.id.mode_primary_txt, 11);
        sViewsWithIds.put(R.id.mode_secondary_txt, 12);
        sViewsWithIds.put(R.id.mode_switch, 13);
        sViewsWithIds.put(R.id.descriptions_container, 14);
        sViewsWithIds.put(R.id.descriptions, 15);
        sViewsWithIds.put(R.id.action_btn, 16);
    }

    public final OyoConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so hasPendingBindings is true before the first pass; invalidateAll
     * narrows it to bit 1.
     */
    public long mDirtyFlags = -1L;

    public DialogRelationshipDetailsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }

        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so clearing the flag is the entire pass.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks the binding dirty.
        return false;
    }

    public DialogRelationshipDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the base constructor. Each index is the slot given in
        // sViewsWithIds; for example, slot 16 is action_btn and slot 1 is bg_img.
        super(bindingComponent,
                root,
                0,
                (OyoTextView) bindings[16],
                (View) bindings[2],
                (UrlImageView) bindings[1],
                (RecyclerView) bindings[15],
                (CardView) bindings[14],
                (OyoTextView) bindings[11],
                (OyoTextView) bindings[12],
                (CardView) bindings[8],
                (OyoConstraintLayout) bindings[9],
                (OyoSwitch) bindings[13],
                (OyoConstraintLayout) bindings[10],
                (SimpleIconView) bindings[5],
                (OyoTextView) bindings[6],
                (OyoTextView) bindings[7],
                (SimpleIconView) bindings[3],
                (SimpleIconView) bindings[4]);
        mboundView0 = (OyoConstraintLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag below ties the root view to this
        // binding so the library can find it again.
        mboundView0.setTag(null);

        setRootTag(root);
        invalidateAll();
    }
}
