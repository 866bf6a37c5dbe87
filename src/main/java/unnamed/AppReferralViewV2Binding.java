/*
 * Binds a referral layout whose views are found once by id and handed to the base class, with no
 * data variables to apply. The static table gives each view id its slot in the array that
 * mapBindings fills, and slot 0 holds the root ConstraintLayout. invalidateAll sets the dirty flag
 * and executeBindings clears it, which is all a binding pass does, so hasPendingBindings only
 * reports whether a requested rebind has not yet run.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.view.custom.LoaderView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;

public class AppReferralViewV2Binding extends AppReferralViewV2BindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each value is the index where mapBindings stores that view, and the casts in the second
        // constructor read the same indices, so the two must change together.
        sViewsWithIds.put(R.id.close_icon, 1);
        sViewsWithIds.put(R.id.top_view, 2);
        sViewsWithIds.put(R.id.star_anim, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.subtitle_text, 5);
        sViewsWithIds.put(R.id.widget_rv, 6);
        sViewsWithIds.put(R.id.share_options, 7);
        sViewsWithIds.put(R.id.more_options_button, 8);
        sViewsWithIds.put(R.id.loader_view, 9);
    }

    public final ConstraintLayout mRootView;

    /**
     * All bits start set; the constructor's call to invalidateAll() replaces them with 0x1.
     */
    public long mDirtyFlags = -1;

    public AppReferralViewV2Binding(DataBindingComponent bindingComponent, View root) {
        // The 10 is the size of the array: slot 0 for the root plus the nine ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public AppReferralViewV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0
                , (SimpleIconView) bindings[1]
                , (LoaderView) bindings[9]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[7]
                , (LottieAnimationView) bindings[3]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (OyoLinearLayout) bindings[2]
                , (RecyclerView) bindings[6]
        );
        this.mRootView = (ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on it.
        this.mRootView.setTag(null);
        setRootTag(root);

        // Marks the binding dirty and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No fields are observed, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so a pass only clears the flags.
            mDirtyFlags = 0x0L;
        }
    }
}
