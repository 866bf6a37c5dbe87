package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.widgets.view.BookingCTAButton;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * The mapper's binding for sticky_booking_btn_view, over StickyBookingButtonBinding: the booking
 * button's texts, CTA and footer by id, the pay-method row as an included binding.
 */
public class StickyBookingBtnViewBinding extends StickyBookingButtonBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(22);
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sIncludes.setIncludes(8, new String[] {"view_preferred_payment_method_select"}, new int[] {7},
                new int[] {R.layout.view_preferred_payment_method_select});
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.tags_layout, 3);
        sViewsWithIds.put(R.id.subtitle_text, 4);
        sViewsWithIds.put(R.id.left_layout, 5);
        sViewsWithIds.put(R.id.right_layout, 6);
        sViewsWithIds.put(R.id.footer_layout, 8);
        sViewsWithIds.put(R.id.root_layout, 9);
        sViewsWithIds.put(R.id.cta_button, 10);
        sViewsWithIds.put(R.id.container, 11);
        sViewsWithIds.put(R.id.price_text, 12);
        sViewsWithIds.put(R.id.old_price_text, 13);
        sViewsWithIds.put(R.id.spacer, 14);
        sViewsWithIds.put(R.id.discount_text, 15);
        sViewsWithIds.put(R.id.tax_text, 16);
        sViewsWithIds.put(R.id.price_animation_text, 17);
        sViewsWithIds.put(R.id.hint_text, 18);
        sViewsWithIds.put(R.id.label_text, 19);
        sViewsWithIds.put(R.id.action_text, 20);
        sViewsWithIds.put(R.id.footnote_text, 21);
    }

    public StickyBookingBtnViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }

    public StickyBookingBtnViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (OyoProgressBar) bindings[1], (OyoTextView) bindings[2],
                (FlowLayout) bindings[3], (OyoTextView) bindings[4], (LinearLayout) bindings[5],
                (LinearLayout) bindings[6], (ItemRowBinding) bindings[7],
                (LinearLayout) bindings[8], (ConstraintLayout) bindings[9],
                (BookingCTAButton) bindings[10], (OyoLinearLayout) bindings[11],
                (OyoTextView) bindings[12], (OyoTextView) bindings[13], (Space) bindings[14],
                (OyoTextView) bindings[15], (OyoTextView) bindings[16], (OyoTextView) bindings[17],
                (OyoTextView) bindings[18], (OyoTextView) bindings[19], (OyoTextView) bindings[20],
                (OyoTextView) bindings[21]);
        setContainedBinding(priceBreakup);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        priceBreakup.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return priceBreakup.hasPendingBindings();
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
        ViewDataBinding.executeBindingsOn(priceBreakup);
    }
}
