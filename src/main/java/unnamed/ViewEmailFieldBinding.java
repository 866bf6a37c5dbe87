/*
 * Data binding for an email field layout: a root ConstraintLayout plus title, edit text, verified
 * label, verify action and error text. VIEWS_WITH_IDS assigns each id a slot in the objects array
 * from mapBindings, slot 0 being the root, and the constructor unpacks those slots into the base
 * class's view arguments. Dirty tracking is one flag set by invalidateAll, cleared by
 * executeBindings and read by hasPendingBindings, all under synchronized (this).
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.moengage.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ViewEmailFieldBinding
        extends BaseEmailFieldBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final ConstraintLayout mboundView0;

    static {
        // The title id comes from com.moengage.R and the other four from the app's R; slots 1 to 5
        // must match the indexes read in the constructor.
        VIEWS_WITH_IDS.put(R.id.title, 1);
        VIEWS_WITH_IDS.put(com.lormevan.consumer.R.id.edit_text, 2);
        VIEWS_WITH_IDS.put(com.lormevan.consumer.R.id.verified_text, 3);
        VIEWS_WITH_IDS.put(com.lormevan.consumer.R.id.verify_text, 4);
        VIEWS_WITH_IDS.put(com.lormevan.consumer.R.id.error_tv, 5);
    }

    public ViewEmailFieldBinding(DataBindingComponent component, View view) {
        // 6 covers the root in slot 0 plus the five mapped views.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, INCLUDES, VIEWS_WITH_IDS));
    }

    public ViewEmailFieldBinding(DataBindingComponent component, View view, Object[] objects) {
        // The base constructor takes the views in a different order than their slots: edit text
        // (2), error (5), title (1), verified (3), verify (4).
        super(component, view, 0, (OyoEditText) objects[2], (OyoTextView) objects[5], (OyoTextView) objects[1], (OyoTextView) objects[3], (OyoTextView) objects[4]);
        this.mboundView0 = ((ConstraintLayout) objects[0]);
        // Clears the root's binding tag once the view is stored.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int field, Object object, int fieldId) {
        // No observable variables exist, so field changes never trigger a rebind.
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only clears the dirty flag.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

}
