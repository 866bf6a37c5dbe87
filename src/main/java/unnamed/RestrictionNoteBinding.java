/*
 * Binds a root LinearLayout that holds one note text view and no variables. The constructor maps
 * both views, keeps the root and schedules a first pass, and executeBindings only clears the
 * pending flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class RestrictionNoteBinding extends HotelRestrictionBulletBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * The single id maps to slot 1. Slot 0 is the root, so the array size is 2.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.restritction_note_text, 1);
    }
    public final LinearLayout rootLayout;
    /**
     * The value is -1 before the first pass, 1 after invalidateAll and 0 once executeBindings has
     * run.
     */
    public long dirtyFlags = -1;

    public RestrictionNoteBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    public RestrictionNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
}
