package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Data binding for the view_onboarding_referral layout: the views it binds by id; it has no
 * variables, so a rebind only clears the dirty flags.
 */
public class OnBoardingReferralBindingImpl extends FormInputBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.label, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.overlay_container, 3);
        sViewsWithIds.put(R.id.subtitle_view, 4);
        sViewsWithIds.put(R.id.input_field, 5);
        sViewsWithIds.put(R.id.action_view, 6);
        sViewsWithIds.put(R.id.hint_view, 7);
    }

    public OnBoardingReferralBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public OnBoardingReferralBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1],
                (FrameLayout) bindings[2],
                (com.lormevan.consumer.ui.view.OyoFrameLayout) bindings[3],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[4],
                (com.lormevan.consumer.ui.view.OyoEditText) bindings[5],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[6],
                (com.lormevan.consumer.ui.view.OyoTextView) bindings[7]);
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
