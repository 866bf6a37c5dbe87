/*
 * Concrete data binding for the card details layout that only finds views and binds no data.
 * mapBindings scans the root for the 23 ids in the static table and fills an array with the root
 * in slot 0. The constructor casts each slot to its view type and passes the views to the base
 * class. There are no variables or observed fields, so invalidateAll, executeBindings and
 * hasPendingBindings only set, clear and test a dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.payament.v2.view.PaymentEmiOptionView;
import com.lormevan.consumer.ui.view.CheckBoxPadding;
import com.lormevan.consumer.ui.view.DateEditText;
import com.lormevan.consumer.ui.view.ExpandView;
import com.lormevan.consumer.ui.view.MaskEditText;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SeparatorEditText;
import com.lormevan.consumer.ui.view.UrlImageView;

public class CardDetailsBindingImpl extends CardDetailsBindingBase {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Each layout id maps to its slot in the array that mapBindings fills. Slot 0 is kept for
        // the root, so the ids take slots 1 to 23.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_container, 1);
        sViewsWithIds.put(R.id.card_icon, 2);
        sViewsWithIds.put(R.id.card_title, 3);
        sViewsWithIds.put(R.id.right_barrier, 4);
        sViewsWithIds.put(R.id.supported_cards_container, 5);
        sViewsWithIds.put(R.id.expand_container, 6);
        sViewsWithIds.put(R.id.card_view_container, 7);
        sViewsWithIds.put(R.id.tv_cdv_card_number, 8);
        sViewsWithIds.put(R.id.iv_card_image, 9);
        sViewsWithIds.put(R.id.payment_emi_option_view, 10);
        sViewsWithIds.put(R.id.dv_cdv_date, 11);
        sViewsWithIds.put(R.id.tv_cdv_cvv, 12);
        sViewsWithIds.put(R.id.tv_cdv_card_name, 13);
        sViewsWithIds.put(R.id.security_details_ll, 14);
        sViewsWithIds.put(R.id.security_title, 15);
        sViewsWithIds.put(R.id.tv_cdv_security_number, 16);
        sViewsWithIds.put(R.id.tv_cdv_address, 17);
        sViewsWithIds.put(R.id.tv_cdv_warning, 18);
        sViewsWithIds.put(R.id.ll_cdv_save_card_view, 19);
        sViewsWithIds.put(R.id.cb_cdv_checkbox, 20);
        sViewsWithIds.put(R.id.tv_cdv_save_card, 21);
        sViewsWithIds.put(R.id.mode_warning, 22);
        sViewsWithIds.put(R.id.tv_cdv_pay, 23);
    }

    @NonNull
    private final ConstraintLayout rootLayout;
    /**
     * Starts nonzero so that hasPendingBindings reports work before the first executeBindings. Any
     * nonzero value counts as pending.
     */
    private long mDirtyFlags = -1L;

    public CardDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent,
                                  @NonNull View root) {
        // The count of 24 is the root plus the 23 ids. Adding a view id means changing this count,
        // the table and the casts below together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    public CardDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 20 (cb_cdv_checkbox) is passed fifth as a CheckBoxPadding. A slot cast to the wrong
        // type throws ClassCastException when the binding is built.
        super(bindingComponent, root, 0, (OyoConstraintLayout) bindings[1], (UrlImageView) bindings[2], (OyoTextView) bindings[3],
                (OyoLinearLayout) bindings[7], (CheckBoxPadding) bindings[20], (DateEditText) bindings[11], (ExpandView) bindings[6],
                (UrlImageView) bindings[9], (OyoLinearLayout) bindings[19], (OyoTextView) bindings[22], (PaymentEmiOptionView) bindings[10],
                (Barrier) bindings[4], (LinearLayout) bindings[14], (OyoTextView) bindings[15], (FlexboxLayout) bindings[5],
                (SeparatorEditText) bindings[17], (SeparatorEditText) bindings[13], (SeparatorEditText) bindings[8], (OyoEditText) bindings[12],
                (OyoTextView) bindings[23], (OyoTextView) bindings[21], (MaskEditText) bindings[16], (OyoTextView) bindings[18]);
        this.mDirtyFlags = -1L;
        // Slot 0 is the root ConstraintLayout. It is kept in this class and has its tag cleared
        // before setRootTag ties the binding to the root view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so a first executeBindings pass is
        // scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written and read under the instance lock, so hasPendingBindings sees the
        // latest value even when another thread invalidates.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so executing only marks the binding clean.
            mDirtyFlags = 0L;
        }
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
        // No local fields are registered (the count passed to the base is 0), so no change is ever
        // handled and false is returned.
        return false;
    }

}
