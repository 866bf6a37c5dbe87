/*
 * Data binding for a bullet row: a root LinearLayout that holds an icon and a text view.
 * mapBindings locates these views, and the icon and text are handed to the
 * HotelMrcBundleDescTextBinding superclass. The binding declares no variables or observed fields,
 * so its flags only move from set (after invalidateAll) to cleared (in executeBindings), and
 * executeBindings writes to no view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class BulletItemBinding extends HotelMrcBundleDescTextBinding {
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    public static final SparseIntArray viewIdMap = new SparseIntArray();
    public final LinearLayout bulletRoot;
    public long pendingFlags = -1L;

    static {
        // These are slot numbers in the array that mapBindings returns. Slot 0 is the root, which
        // is why three slots are requested and the casts below read bindings[1] and bindings[2].
        viewIdMap.put(R.id.bullet_icon, 1);
        viewIdMap.put(R.id.bullet_text, 2);
    }

    public BulletItemBinding(DataBindingComponent binding, View rootView) {
        this(binding, rootView, ViewDataBinding.mapBindings(binding, rootView, 3, includedLayouts, viewIdMap));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public BulletItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleIconView) bindings[1], (OyoTextView) bindings[2]);
        this.bulletRoot = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag below then links the root view back to
        // this binding.
        this.bulletRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty, then requestRebind() schedules the rebind.
            this.pendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to apply, so the only work is clearing the flags that
            // hasPendingBindings reads.
            this.pendingFlags = 0L;
        }
    }
}
