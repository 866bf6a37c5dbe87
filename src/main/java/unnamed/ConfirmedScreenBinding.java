/*
 * Binds a booking-progress dialog layout whose views carry no data expressions, so its binding
 * work comes down to one dirty bit. The short constructor maps the root's view tree into a
 * seven-slot array using VIEW_ID_MAP. The long constructor casts each slot into the parent's view
 * fields and ends with invalidateAll. That call schedules a rebind, and the rebind only clears the
 * flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;

public class ConfirmedScreenBinding extends DialogBookingProgressBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEW_ID_MAP;
    static {
        // Slot 0 is left for the root ConstraintLayout, which is found without an id; each listed
        // id gets its own slot from 1 to 6.
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.confirmed_screen, 1);
        VIEW_ID_MAP.put(R.id.lav_anim_view, 2);
        VIEW_ID_MAP.put(R.id.progress_title_text, 3);
        VIEW_ID_MAP.put(R.id.bottom_sheet, 4);
        VIEW_ID_MAP.put(R.id.screen_one, 5);
        VIEW_ID_MAP.put(R.id.screen_two, 6);
    }

    /**
     * Every bit is set at construction, so hasPendingBindings reports true until the first
     * executeBindings runs.
     */
    public long mDirtyFlags = -1L;

    public ConfirmedScreenBinding(DataBindingComponent component, View root) {
        this(
            component,
            root,
            ViewDataBinding.mapBindings(component, root, 7, INCLUDES, VIEW_ID_MAP)
        );
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, since nothing but the layout itself is bound.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, clearing the flags is the whole rebind.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings(){
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public ConfirmedScreenBinding(
            DataBindingComponent component,
            View root,
            Object[] bindings) {
        // A local field count of 0 means no observables are watched, which is why onFieldChange
        // returns false. The slots are passed in the parent's parameter order, not slot order:
        // bottom_sheet is slot 4 and confirmed_screen is slot 1.
        super(component, root, 0
            , (FrameLayout) bindings[4]
            , (View) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (LottieAnimationView) bindings[2]
            , (TextView) bindings[3]
            , (FrameLayout) bindings[5]
            , (FrameLayout) bindings[6]
            );
        // The root's tag is cleared before setRootTag attaches this binding to it.
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
