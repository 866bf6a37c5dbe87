/*
 * Binds the views of a permission-description dialog layout that has no bound variables. The
 * static table maps six view ids to slots 1 to 6 of a seven-slot array filled by mapBindings, with
 * slot 0 holding the root ConstraintLayout, and the second constructor casts those slots and hands
 * them to the superclass. Binding state is one dirty flag: invalidateAll sets it and requests a
 * rebind, executeBindings only clears it, and hasPendingBindings reports whether it is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class DialogPermissionDescBinding extends PermissionDescBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // These slot numbers must match the indices the second constructor reads, and the seven
        // passed to mapBindings covers the root plus these six views; changing one side alone
        // hands the wrong view to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner_image, 1);
        sViewsWithIds.put(R.id.heading_text, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.negative_btn, 5);
        sViewsWithIds.put(R.id.positive_btn, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public DialogPermissionDescBinding(@NonNull DataBindingComponent bindingComponent, View rootLayout) {
        this(bindingComponent, rootLayout, ViewDataBinding.mapBindings(bindingComponent, rootLayout, 7, sIncludes, sViewsWithIds));
    }

    public DialogPermissionDescBinding(DataBindingComponent bindingComponent, View rootLayout, Object[] bindings) {
        super(bindingComponent, rootLayout, 0
                , (UrlImageView) bindings[1]
                , (OyoTextView) bindings[2]
                , (OyoTextView) bindings[5]
                , (OyoTextView) bindings[6]
                , (OyoTextView) bindings[4]
                , (OyoTextView) bindings[3]
        );
        // invalidateAll at the end of the constructor replaces this with 0x1, so a new binding
        // reports pending work until its first executeBindings.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(rootLayout);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change reported here ever leads to a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        // Every read and write of dirtyFlags in this class happens under the lock on this.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
}
