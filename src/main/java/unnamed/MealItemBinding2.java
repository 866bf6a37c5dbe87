/*
 * Data binding for a meal item layout with a root LinearLayout and two OyoTextViews. It declares
 * no variables or observed fields, so a rebind only clears the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class MealItemBinding2 extends MealDetailItemBinding {

    public final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so hasPendingBindings() reports pending bindings until executeBindings() clears them.
     */
    public long dirtyFlags = -1;

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Values are slots in the array that mapBindings fills: 1 holds the title view, 2 the
        // content view, and 0 the root.
        sViewsWithIds.put(R.id.meal_item_title, 1);
        sViewsWithIds.put(R.id.meal_item_content, 2);
    }

    public MealItemBinding2(DataBindingComponent component, View root) {
        // 3 is the size of that array, one slot per mapped view.
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // One set bit is enough, because executeBindings ignores which bits are set.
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
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int variableId, Object variable, int fieldId) {
        return false;
    }

    public MealItemBinding2(DataBindingComponent bindingComponent, View root, Object[] views) {
        super(bindingComponent, root, 0, (OyoTextView) views[2], (OyoTextView) views[1]);

        this.rootLayout = (LinearLayout) views[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding dirty and requests its first rebind once the views are assigned.
        invalidateAll();
    }

}
