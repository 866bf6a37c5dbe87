/*
 * Data binding for a congratulations card layout that has no binding expressions. It maps the
 * layout's views once into the fields of CongratulationsFragmentBinding and otherwise keeps only a
 * dirty flag, which the framework's rebind cycle sets and clears.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class CongoCardBinding extends CongratulationsFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
            sViewsWithIds.put(R.id.congo_image, 1);
            sViewsWithIds.put(R.id.text_container, 2);
            sViewsWithIds.put(R.id.icon_close, 3);
            sViewsWithIds.put(com.moengage.R.id.title, 4);
            sViewsWithIds.put(R.id.subtitle, 5);
            sViewsWithIds.put(R.id.rc, 6);
    }
    // views


    public final ConstraintLayout mboundView0;

    /**
     * Starts non-zero, so bindings count as pending until executeBindings first runs.
     */
    public long dirtyFlags = -1;

    public CongoCardBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus the six ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // requestRebind then schedules executeBindings, which clears the flag.
            dirtyFlags = 1;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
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

    public CongoCardBinding(DataBindingComponent bindingComponent,View root, Object[] bindings) {
        // Each cast uses the slot given in sViewsWithIds; a layout view of another type would
        // throw ClassCastException here.
        super(bindingComponent, root, 0, (UrlImageView) bindings[1], (SimpleIconView) bindings[3],
            (RecyclerView) bindings[6], (OyoTextView) bindings[5],
            (LinearLayoutCompat) bindings[2], (OyoTextView) bindings[4]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        setRootTag(root);
            invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever triggers a rebind.
        return false;


    }
}
