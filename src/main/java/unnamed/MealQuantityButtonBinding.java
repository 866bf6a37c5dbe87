package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the meal_quantity_button layout: the views it binds by id; it has no variables,
 * so a rebind only clears the dirty flags.
 */
public class MealQuantityButtonBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final TextView actionButton;
    public final TextView plusButton;
    public final Button minusButton;
    public final LinearLayout controlsLayout;
    public final TextView countText;

    static {
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.plus_button, 2);
        sViewsWithIds.put(R.id.minus_button, 3);
        sViewsWithIds.put(R.id.controls_layout, 4);
        sViewsWithIds.put(R.id.count_text, 5);
    }

    public MealQuantityButtonBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public MealQuantityButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.actionButton = (TextView) bindings[1];
        this.plusButton = (TextView) bindings[2];
        this.minusButton = (Button) bindings[3];
        this.controlsLayout = (LinearLayout) bindings[4];
        this.countText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
