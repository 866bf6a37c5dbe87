/*
 * Data-binding class for a food row layout with an image, a title and a subtitle. It binds no
 * variables, so its only work is tracking whether a rebind is pending. The constructor maps the
 * root and the three id-tagged views into a four-slot array, hands the child views to the base
 * class and marks itself dirty. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it and hasPendingBindings reports it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class FoodItemBinding extends BaseDataBinding2 {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each child view id to its slot in the bindings array; slot 0, the root layout, is not
     * listed.
     */
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final OyoConstraintLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.food_image, 1);
        viewsWithIds.put(R.id.food_title, 2);
        viewsWithIds.put(R.id.food_sub_title, 3);
    }

    public FoodItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    public FoodItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base in the order image (1), subtitle (3), title (2), so these indices
        // must change together with viewsWithIds.
        super(bindingComponent, root, 0, (UrlImageView) bindings[1], (OyoTextView) bindings[3], (OyoTextView) bindings[2]);
        // Marks everything dirty until invalidateAll() resets it to the single rebind flag.
        this.dirtyFlags = -1;
        this.rootLayout = (OyoConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change ever triggers a rebind.
        return false;
    }
}
