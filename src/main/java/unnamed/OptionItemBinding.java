/*
 * Data-binding class for an option row: a three-slot map gives the root LinearLayout slot 0, the
 * icon slot 1 and the text slot 2. The constructor passes the icon and text up to the parent
 * binding while keeping the root as optionLayout. Its dirty flags follow the same pending,
 * invalidate and clear cycle as the rating binding, with nothing bound to update.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class OptionItemBinding extends OptionItemBaseBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.option_icon, 1);
        sViewsWithIds.put(R.id.option_text, 2);
    }

    /**
     * All bits set at start, so hasPendingBindings is true until executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout optionLayout;

    public OptionItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includedLayouts, sViewsWithIds));
    }
    public OptionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SimpleIconView) bindings[1]
            , (TextView) bindings[2]
            );
        // Slot 0 holds the root, which has no entry in the id table.
        this.optionLayout = (LinearLayout) bindings[0];
        this.optionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
