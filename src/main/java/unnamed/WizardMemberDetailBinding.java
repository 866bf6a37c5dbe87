/*
 * Data binding that copies a WizardMemberDetail's title and subtitle text, size and color into two
 * text views under an OyoLinearLayout root. In dirtyFlags, bit 1 marks a new detail and bit 2 a
 * full invalidation. setDetail and invalidateAll set their bit and request a rebind.
 * executeBindings snapshots and clears the flags under the lock before writing to the views.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.memberdetails.WizardMemberDetail;

public class WizardMemberDetailBinding extends BaseWizardMemberDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 2.
     */
    public long dirtyFlags = -1L;

    public WizardMemberDetailBinding(DataBindingComponent lifecycleOwnerHolder, View view) {
        this(lifecycleOwnerHolder, view, ViewDataBinding.mapBindings(lifecycleOwnerHolder, view, 3, sIncludes, sViewsWithIds));
    }

    public WizardMemberDetailBinding(DataBindingComponent lifecycleOwnerHolder, View view, Object[] objectArray) {
        // Slot 2 is passed before slot 1, following the base constructor's parameter order.
        super(lifecycleOwnerHolder, view, 0, (OyoLinearLayout) objectArray[0], (OyoTextView) objectArray[2], (OyoTextView) objectArray[1]);
        this.rootLayout.setTag((Object) null);
        this.subtitleText.setTag((Object) null);
        this.titleText.setTag((Object) null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 instead of OR-ing. A pending detail bit is lost, but executeBindings
            // treats both bits alike through mask 3.
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }


    @Override
    public void setDetail(WizardMemberDetail wizardMemberDetail) {
        this.detail = wizardMemberDetail;
        synchronized (this) {
            // ORs in bit 1 so that a pending full invalidation (bit 2) is kept.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirty;
        String title = null;
        int subtitleSize = 0;
        String subtitleColor = null;
        String subtitle = null;
        String titleColor = null;
        synchronized (this) {
            // The snapshot and the reset happen together under the lock, so a setDetail that
            // arrives mid-bind sets fresh bits and leads to another pass.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WizardMemberDetail wizardMemberDetail = this.detail;
        int titleSize = 0;
        // Mask 3 covers bit 1 (detail set) and bit 2 (invalidateAll). Example: dirty 2 right after
        // construction still reads the detail.
        if ((dirty & 3L) != 0L) {
            // With a null detail the views get null text, size 0 and null colors from the defaults
            // declared above.
            if (wizardMemberDetail != null) {
                subtitle = wizardMemberDetail.getSubtitle();
                subtitleSize = wizardMemberDetail.getSubtitleSize();
                subtitleColor = wizardMemberDetail.getSubtitleColor();
                title = wizardMemberDetail.getTitle();
                titleSize = wizardMemberDetail.getTitleSize();
                titleColor = wizardMemberDetail.getTitleColor();
            }
        }
        // Same mask again, so the views are written only when one of the two bits was set.
        if ((dirty & 3L) != 0L) {
            TextViewUtils.setTextIfChanged(this.subtitleText, subtitle);
            ViewExtensionsKt2.setTextSizeSp(this.subtitleText, subtitleSize);
            ViewExtensionsKt.setTextColorSafe(this.subtitleText, subtitleColor);
            TextViewUtils.setTextIfChanged(this.titleText, title);
            ViewExtensionsKt2.setTextSizeSp(this.titleText, titleSize);
            ViewExtensionsKt.setTextColorSafe(this.titleText, titleColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never requests a rebind.
        return false;
    }

}
