/*
 * Binds a CVV-collection dialog layout of 11 views. A static table maps view ids to slots in a
 * bound-views array, the second constructor casts those slots into the superclass's fields, and an
 * included consent layout is bound as a child. A dirty-flag bitmask, guarded by synchronizing on
 * this, records pending work: a change reported by the consent child sets bit 1, invalidateAll
 * sets the mask to 2, and executeBindings clears it before running the child's bindings.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class DialogCollectCvvViewBinding extends DialogCollectCvvBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;

    public static final SparseIntArray VIEW_ID_MAP;
    public long dirtyFlags;

    public final LinearLayoutCompat mainContainer;

    static {
        // Slot 0 is the root; its single include puts the consent layout in slot 1, which leaves
        // slots 2 to 10 for the id-mapped views below.
        ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES = includes;
        includes.setIncludes(0, new String[]{"consent_view"}, new int[]{1}, new int[]{R.layout.consent_view});
        SparseIntArray viewIds = new SparseIntArray();
        VIEW_ID_MAP = viewIds;
        // Each number is the view's index in the bound-views array that the second constructor
        // casts, so a number changed here must change there too.
        viewIds.put(R.id.toolbar, 2);
        viewIds.put(com.moengage.R.id.title, 3);
        viewIds.put(R.id.cross_icon, 4);
        viewIds.put(R.id.card_detail, 5);
        viewIds.put(R.id.pay_method_icon, 6);
        viewIds.put(R.id.pay_method_text, 7);
        viewIds.put(R.id.etv_cvv, 8);
        viewIds.put(R.id.border_text_cvv, 9);
        viewIds.put(R.id.pay_btn, 10);
    }

    public DialogCollectCvvViewBinding(DataBindingComponent dataBindingComponent, View root) {
        // mapBindings walks the root view tree and fills an 11-element array using INCLUDES and
        // VIEW_ID_MAP.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 11, INCLUDES, VIEW_ID_MAP));
    }

    public final boolean onChangeConsentModel(ConsentView model, int fieldId) {
        // Only field id 0 marks this binding dirty; any other id returns false, so the change is
        // not counted as handled.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The mask is cleared before the child runs, so a change that arrives during the
            // child's bindings sets a fresh bit instead of being wiped.
            this.dirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.consentView);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // Work is also pending when the included consent binding has its own, even if this mask is
        // clear.
        if (this.consentView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bit is replaced by 2.
            this.dirtyFlags = 2L;
        }
        this.consentView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onChangeConsentModel((ConsentView) object, fieldId);
    }

    public DialogCollectCvvViewBinding(DataBindingComponent dataBindingComponent, View view, Object[] boundViews) {
        // The argument 1 is the number of observed local fields, matching the single local id 0
        // handled in onFieldChange.
        super(dataBindingComponent, view, 1, (OyoTextView) boundViews[9], (ConstraintLayout) boundViews[5], (ConsentView) boundViews[1], (SimpleIconView) boundViews[4], (OyoEditText) boundViews[8], (OyoTextView) boundViews[10], (UrlImageView) boundViews[6], (OyoTextView) boundViews[7], (OyoTextView) boundViews[3], (LinearLayoutCompat) boundViews[2]);
        // All bits are set until invalidateAll below replaces the mask with 2.
        this.dirtyFlags = -1L;
        setContainedBinding(this.consentView);
        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) boundViews[0];
        this.mainContainer = linearLayoutCompat;
        // The tag that mapBindings used to find this view is cleared now that the view is held in
        // a field.
        linearLayoutCompat.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view);
        invalidateAll();
    }
}
