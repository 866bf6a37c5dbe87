/*
 * Binds a card layout holding a list, a title, a subtitle and a footer. mapBindings gathers the
 * root ConstraintLayout and four id-mapped views into five slots. The three-argument constructor
 * hands all five to HotelGuestWidgetBinding. This class keeps no root field of its own and clears
 * the tag through the inherited root field.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ListCardBindingImpl extends HotelGuestWidgetBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 keeps hasPendingBindings true until executeBindings first runs.
     */
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.item_list, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_footer, 4);
    }

    public ListCardBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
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

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ListCardBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot 0, the root, is passed to the superclass along with the others; the text views
        // follow as footer (4), subtitle (2) and title (3).
        super(dataBindingComponent, view, 0, (ConstraintLayout) bindings[0], (RecyclerView) bindings[1], (OyoTextView) bindings[4], (OyoTextView) bindings[2], (OyoTextView) bindings[3]);
        this.root.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
