/*
 * Data binding class for a layout that has no variables or expressions. mapBindings finds the root
 * view at slot 0 and ten child views by the ids in sViewsWithIds, and the constructor passes those
 * views to the superclass. One dirty bit records whether a rebind is pending. invalidateAll sets
 * the bit and requests a rebind, and executeBindings clears it without touching any view.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.moengage.R;
import com.lormevan.consumer.social_login.fragment.views.AccountLinkSuccessView;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class AccountLinkSuccessBinding2 extends AccountLinkSuccessBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array. Slots run from 1 to 10 and the root
     * takes slot 0, which is why mapBindings is asked for 11 slots. Adding a view needs a new
     * entry here and a larger count.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor
     * calls invalidateAll. Reads and writes are guarded by this.
     */
    public long mDirtyFlags = -1L;

    public final OyoConstraintLayout rootLayout3;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(com.lormevan.consumer.R.id.linking_view_container, 2);
        sViewsWithIds.put(com.lormevan.consumer.R.id.desc, 3);
        sViewsWithIds.put(com.lormevan.consumer.R.id.rv_linked_accounts, 4);
        sViewsWithIds.put(com.lormevan.consumer.R.id.show_more_btn, 5);
        sViewsWithIds.put(com.lormevan.consumer.R.id.divider_container, 6);
        sViewsWithIds.put(com.lormevan.consumer.R.id.divider_text, 7);
        sViewsWithIds.put(com.lormevan.consumer.R.id.create_account_btn, 8);
        sViewsWithIds.put(com.lormevan.consumer.R.id.disclaimer, 9);
        sViewsWithIds.put(com.lormevan.consumer.R.id.account_linked, 10);
    }

    public AccountLinkSuccessBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public AccountLinkSuccessBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 10 comes first and
        // slot 1 last. Each cast must match the view type found at that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (AccountLinkSuccessView) bindings[10]
                , (OyoTextView) bindings[8]
                , (OyoTextView) bindings[3]
                , (OyoTextView) bindings[9]
                , (LinearLayout) bindings[6]
                , (OyoTextView) bindings[7]
                , (OyoLinearLayout) bindings[2]
                , (RecyclerView) bindings[4]
                , (IconTextView) bindings[5]
                , (IconTextView) bindings[1]
        );
        this.rootLayout3 = (OyoConstraintLayout) bindings[0];
        // Clears the root layout's plain tag left by inflation; setRootTag then links the root
        // view to this binding.
        this.rootLayout3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag because there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to bind, clearing the flag is the whole job, and it turns
            // hasPendingBindings false.
            mDirtyFlags = 0x0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding registers no observable fields (count 0), so no field change asks for a
        // rebind.
        return false;
    }
}
