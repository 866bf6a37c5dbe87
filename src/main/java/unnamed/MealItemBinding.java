/*
 * Data-binding class for a meal item row with no bound variables: it maps the root layout and four
 * child views and tracks only a dirty flag. Construction marks the binding dirty and requests a
 * rebind. executeBindings just clears the flag, so hasPendingBindings turns false after the first
 * binding pass.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.fragments.meals.MealQuantityButton;
import com.lormevan.consumer.ui.view.OyoTextView;

public class MealItemBinding extends ViewBcpMealItemBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray VIEWS_WITH_IDS;
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    static {
        // The values 1 to 4 are slots in the bindings array. Slot 0 is the root, which is why
        // mapBindings is asked for 5 slots.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.mealbutton_bcp_meal_item, 1);
        VIEWS_WITH_IDS.put(R.id.tv_bcp_meal_item_title, 2);
        VIEWS_WITH_IDS.put(R.id.tv_bcp_meal_item_subtitle, 3);
        VIEWS_WITH_IDS.put(R.id.tv_bcp_meal_item_blackout_text, 4);
    }

    public MealItemBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public MealItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the id map: slot 1 is the quantity button, and slots 4, 3 and 2 are passed
        // as the blackout, subtitle and title text views.
        super(bindingComponent, root, 0, (MealQuantityButton) bindings[1], (OyoTextView) bindings[4], (OyoTextView) bindings[3], (OyoTextView) bindings[2]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever triggers a rebind.
        return false;
    }
}
