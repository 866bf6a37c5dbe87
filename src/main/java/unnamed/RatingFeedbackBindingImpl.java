/*
 * Gives the positive-rating dialog layout typed references to its views, with no binding
 * expressions to evaluate. Six ids are numbered 1 to 6, and mapBindings fills a 7-slot array whose
 * slot 0, the root ConstraintLayout, is passed to the superclass with the rest. mDirtyFlags
 * records whether a rebind is pending, and executeBindings only clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class RatingFeedbackBindingImpl extends BcpRatingPositiveDialogBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.siv_icon, 1);
        sViewsWithIds.put(R.id.tv_happy_to_serve, 2);
        sViewsWithIds.put(R.id.tv_rating, 3);
        sViewsWithIds.put(R.id.guideline, 4);
        sViewsWithIds.put(R.id.btn_negative, 5);
        sViewsWithIds.put(R.id.btn_positive, 6);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true from construction.
     */
    public long mDirtyFlags = -1L;

    public RatingFeedbackBindingImpl(DataBindingComponent lifecycleOwnerHolder, View root) {
        // 7 slots is the root plus the six ids in the table.
        this(lifecycleOwnerHolder, root, ViewDataBinding.mapBindings(lifecycleOwnerHolder, root, 7, sIncludes, sViewsWithIds));
    }

    public RatingFeedbackBindingImpl(DataBindingComponent lifecycleOwnerHolder, View root, Object[] bindings) {
        // Argument order follows the superclass parameters. For example, slot 5, btn_negative,
        // comes first, and the root at slot 0 is third.
        super(lifecycleOwnerHolder, root, 0
                , (OyoTextView) bindings[5]
                , (OyoTextView) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (androidx.constraintlayout.widget.Guideline) bindings[4]
                , (OyoSmartIconImageView) bindings[1]
                , (OyoTextView) bindings[2]
                , (OyoTextView) bindings[3]
        );
        // rootLayout is the superclass field set from slot 0. Clearing its tag removes the marker
        // mapBindings used to find it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding dirty and schedules a rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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

    @Override
    public void executeBindings() {
        synchronized (this) {
            // With no expressions, a rebind only clears the flags.
            mDirtyFlags = 0;
        }
    }
}
