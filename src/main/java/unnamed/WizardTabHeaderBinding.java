/*
 * Data binding for a wizard plan tab header that copies the tag title's text, color and size, and
 * the tag's background color, onto the tag text view. setHeader stores the header, marks it dirty
 * and requests a rebind. executeBindings later reads and clears the dirty flags under a lock and,
 * only if a relevant bit is set, walks from header to tag to title with a null check at each step.
 * The static table maps layout ids to slots in the view array built by mapBindings, and the second
 * constructor takes each view from its slot.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.shared.configs.Tag;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;
import com.lormevan.consumer.widgets.wizardPlans.TabHeader;

public class WizardTabHeaderBinding extends BaseTabHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    
    /**
     * Bit 0x1 marks a header change and 0x2 a full rebind; starts with every bit set until the
     * constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;
    
    static {
        sIncludes = null;
        // Slots 0 and 1 (the root container and the tag text) are not listed here; these ids fill
        // slots 2 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_header, 2);
        sViewsWithIds.put(R.id.gradient_start, 3);
        sViewsWithIds.put(R.id.logo, 4);
        sViewsWithIds.put(R.id.subtitle, 5);
        sViewsWithIds.put(R.id.disability_cover, 6);
    }
    
    public WizardTabHeaderBinding(final DataBindingComponent bindingComponent, final View root) {
        // Asks for 7 view slots, one more than the highest slot index 6 in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, WizardTabHeaderBinding.sIncludes, WizardTabHeaderBinding.sViewsWithIds));
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting 0x2 makes hasPendingBindings true and makes the 0x3 mask in executeBindings
            // non-zero, so the tag is rewritten even without a header change.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are watched, so field changes never cause a rebind.
        return false;
    }
    
    @Override
    public void setHeader(final TabHeader header) {
        this.mHeader = header;
        synchronized (this) {
            // Locked on this because executeBindings reads and clears the flags under the same
            // lock.
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(40);
        super.requestRebind();
    }
    
    @Override
    public void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final TabHeader header = this.mHeader;
        int textSize = 0;
        String text = null;
        // Covers both the header bit and the full-rebind bit; flags of 0x2 give 0x2, so the views
        // still refresh.
        final long headerDirty = mDirtyFlags & 0x3L;
        String backgroundColor;
        String textColor;
        if (headerDirty != 0x0L) {
            Tag tagHeader;
            // A missing header, tag or title leaves text and colors null and size 0, and those
            // values are passed on to the view helpers.
            if (header != null) {
                tagHeader = header.getTagHeader();
            }
            else {
                tagHeader = null;
            }
            TextItemConfig title;
            if (tagHeader != null) {
                title = tagHeader.getTitle();
                backgroundColor = tagHeader.getBgColor();
            }
            else {
                backgroundColor = null;
                title = null;
            }
            if (title != null) {
                text = title.getText();
                textColor = title.getColor();
                textSize = title.getSize();
            }
            else {
                textColor = null;
            }
        }
        else {
            backgroundColor = null;
            textColor = null;
        }
        // Views are written only when a relevant bit was set, so a rebind with no changes leaves
        // them untouched.
        if (headerDirty != 0x0L) {
            TextViewUtils.setTextIfChanged(this.tagText, text);
            ViewExtensionsKt.setTextColorSafe(this.tagText, textColor);
            ViewExtensionsKt2.setTextSizeSp(this.tagText, textSize);
            ViewExtensionsKt2.setBackgroundColorOrGradient(this.tagText, backgroundColor, 4);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    public WizardTabHeaderBinding(final DataBindingComponent dataBindingComponent, final View view, final Object[] array) {
        // Slots 2 to 6 match the static id table, slot 0 is the container and slot 1 is the tag
        // text.
        super(dataBindingComponent, view, 0, (View)array[6], (View)array[3], (SimpleIconView)array[4], (OyoTextView)array[5], (ConstraintLayout)array[0], (LinearLayout)array[2], (OyoTextView)array[1]);
        this.container.setTag(null);
        this.tagText.setTag(null);
        this.setRootTag(view);
        // Ensures the first executeBindings writes the tag view even before any header is set.
        this.invalidateAll();
    }
}
