/*
 * Data binding for the OTP login screen. The static table maps eight view IDs to slots 1 to 8, and
 * mapBindings fills nine slots from the root view. The three-argument constructor hands eight of
 * those views to the base class and keeps slot 0 as the root layout. No variables are bound, so
 * mDirtyFlags only records whether a bind pass is pending.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.PinView;

public class LoginOtpBinding extends LoginOtpBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final OyoLinearLayout rootLayout;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // These slot numbers must match the indices cast in the three-argument constructor. For
        // example, slot 4 is cast to PinView, so a mismatch there fails with a ClassCastException.
        viewIds.put(R.id.verification_title, 1);
        viewIds.put(R.id.verification_phone_number, 2);
        viewIds.put(R.id.edit_phone_number, 3);
        viewIds.put(R.id.login_pin_view, 4);
        viewIds.put(R.id.tv_otp_status, 5);
        viewIds.put(R.id.login_timer, 6);
        viewIds.put(R.id.resend_login_code, 7);
        viewIds.put(R.id.submit, 8);
    }

    public LoginOtpBinding(DataBindingComponent dataBindingComponent, View view) {
        // Nine slots: slot 0 for the root layout plus the eight IDs in the table.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public LoginOtpBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // The indices are not passed in table order. Slot 3 (edit_phone_number) is the first view
        // argument, then 4, 6, 7, 8 and 5, and slot 1 (verification_title) is last.
        super(dataBindingComponent, view, 0, (TextView) boundViews[3], (PinView) boundViews[4], (OyoTextView) boundViews[6], (OyoTextView) boundViews[7], (OyoTextView) boundViews[8], (OyoTextView) boundViews[5], (TextView) boundViews[2], (TextView) boundViews[1]);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root layout, which has no entry in the ID table.
        OyoLinearLayout oyoLinearLayout = (OyoLinearLayout) boundViews[0];
        this.rootLayout = oyoLinearLayout;
        oyoLinearLayout.setTag(null);
        setRootTag(view);
        // Schedules the first bind pass. Since nothing is bound, that pass only clears the flags.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
