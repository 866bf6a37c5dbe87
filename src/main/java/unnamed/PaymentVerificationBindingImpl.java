/*
 * Gives the payment-verification layout typed references to its views, with no binding expressions
 * to evaluate. The id table numbers ten views 1 to 10, and mapBindings fills an 11-slot array
 * whose slot 0 is the root FrameLayout. The superclass receives the other slots, while this class
 * keeps the root itself. mDirtyFlags records whether a rebind is pending, and executeBindings only
 * clears it.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.ui.PaymentVerificationExpiryTimerView;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;
import com.lormevan.consumer.ui.view.UrlImageView;

public class PaymentVerificationBindingImpl extends PaymentVerificationLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.oyo_toolbar, 1);
        sViewsWithIds.put(R.id.tv_payment_title, 2);
        sViewsWithIds.put(R.id.tv_payment_amount, 3);
        sViewsWithIds.put(R.id.payment_mode_details_container, 4);
        sViewsWithIds.put(R.id.uiv_payment_mode_logo, 5);
        sViewsWithIds.put(R.id.instructions_container, 6);
        sViewsWithIds.put(R.id.tv_payment_instructions, 7);
        sViewsWithIds.put(R.id.opb_payment_verification_loader, 8);
        // This id comes from the Razorpay library's R class rather than the app's, yet it shares
        // the same slot numbering.
        sViewsWithIds.put(com.razorpay.R.id.tv_powered_by, 9);
        sViewsWithIds.put(R.id.timer_expiry_view, 10);
    }

    /**
     * Starts with every bit set, so a rebind is pending until the first executeBindings runs.
     */
    public long mDirtyFlags = -1L;
    // views
    public final FrameLayout rootLayout;

    public PaymentVerificationBindingImpl(DataBindingComponent lifecycleOwnerHolder, View root) {
        // 11 slots is the root plus the ten ids in the table.
        this(lifecycleOwnerHolder, root, ViewDataBinding.mapBindings(lifecycleOwnerHolder, root, 11, sIncludes, sViewsWithIds));
    }

    public PaymentVerificationBindingImpl(DataBindingComponent lifecycleOwnerHolder, View root, Object[] bindings) {
        // Casts must follow the superclass parameter order, not slot order. For example, slot 6,
        // instructions_container, is passed first.
        super(lifecycleOwnerHolder, root, 0
                , (LinearLayout) bindings[6]
                , (OyoProgressBar) bindings[8]
                , (OyoToolbar) bindings[1]
                , (LinearLayout) bindings[4]
                , (PaymentVerificationExpiryTimerView) bindings[10]
                , (OyoTextView) bindings[3]
                , (OyoTextView) bindings[7]
                , (OyoTextView) bindings[2]
                , (OyoTextView) bindings[9]
                , (UrlImageView) bindings[5]
        );
        // The root at slot 0 is held in this class rather than passed up, and its binding tag is
        // then cleared.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value makes hasPendingBindings true until executeBindings resets it.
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
        // There are no observed fields, so no field change ever triggers a rebind.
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
