/*
 * Data binding for a FrameLayout root with a filled background, two animation views, progress and
 * confirmation text blocks and a cancel-button area, ten slots in all. Views are resolved by slot
 * through sViewsWithIds and handed to the base class. No variables are bound, so dirtyFlags only
 * tracks whether a rebind is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ProgressConfirmBinding extends BaseProgressConfirmBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is reserved for the root FrameLayout, so these nine ids fill slots 1 to 9.
        sViewsWithIds.put(R.id.fill_background, 1);
        sViewsWithIds.put(R.id.lav_anim_view, 2);
        sViewsWithIds.put(R.id.progress_text_layout, 3);
        sViewsWithIds.put(R.id.progress_text, 4);
        sViewsWithIds.put(R.id.confirmed_text_layout, 5);
        sViewsWithIds.put(R.id.confirmed_text, 6);
        sViewsWithIds.put(R.id.confirmed_text_2, 7);
        sViewsWithIds.put(R.id.btn_cancel_view, 8);
        sViewsWithIds.put(R.id.cancel_anim_view, 9);
    }

    public long dirtyFlags;
    public ProgressConfirmBinding(DataBindingComponent lifecycleOwnerHolder, View view) {
        // 10 is the slot count: the root plus the nine ids above.
        this(lifecycleOwnerHolder, view, ViewDataBinding.mapBindings(lifecycleOwnerHolder, view, 10, sIncludes, sViewsWithIds));
    }

    public ProgressConfirmBinding(DataBindingComponent lifecycleOwnerHolder, View view, Object[] objectArray) {
        // Arguments follow the base constructor's parameter order, not slot order: the cancel
        // button (slot 8) comes first and the root (slot 0) comes eighth. Reordering these casts
        // would bind the wrong views.
        super(lifecycleOwnerHolder, view, 0, (LinearLayout) objectArray[8], (LottieAnimationView) objectArray[9], (OyoTextView) objectArray[6], (OyoTextView) objectArray[7], (LinearLayout) objectArray[5], (View) objectArray[1], (LottieAnimationView) objectArray[2], (FrameLayout) objectArray[0], (OyoTextView) objectArray[4], (FrameLayout) objectArray[3]);
        this.dirtyFlags = -1L;
        // rootLayout is the field the base constructor set; clearing its mapping tag here must
        // happen before setRootTag.
        this.rootLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
