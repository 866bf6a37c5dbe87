/*
 * Data-binding class for a detail item row that copies the item's title and subtitle text and text
 * colours into two text views. setItem stores the item, sets dirty bit 1 and requests a rebind,
 * and invalidateAll sets bit 2. executeBindings reads and clears the dirty flags under the lock.
 * When either bit is set, it reads the title and subtitle and turns a null item or a null text
 * item into null values. The logo views are resolved by id and passed to the base class, but this
 * class does not bind them.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.DetailItem;
import com.lormevan.consumer.hotel_v2.model.TextItem;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class DetailItemBinding extends BaseDetailItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three logo view ids to slots 3 to 5 of the bindings array that mapBindings fills;
     * slots 0 to 2 are not listed here.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bit 1 marks an item change and bit 2 a full invalidation; the initial value of -1 counts
     * everything as dirty until invalidateAll runs.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.logo_icon, 4);
        sViewsWithIds.put(R.id.logo_image, 5);
    }

    public DetailItemBinding(DataBindingComponent component, View view) {
        // 6 is the size of the bindings array, and slots 0 to 5 feed the constructor below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 6, sIncludes, sViewsWithIds));
    }

    public DetailItemBinding(DataBindingComponent component, View view, Object[] objs) {
        super(component, view, 0, (FrameLayout) objs[3], (SimpleIconView) objs[4], (UrlImageView) objs[5], (OyoConstraintLayout) objs[0], (OyoTextView) objs[2], (OyoTextView) objs[1]);
        // The tags are cleared after mapBindings has used them to find these views.
        this.containerView.setTag(null);
        this.subtitleView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests mask 3, so this bit alone is enough to rebind all four values.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never requests a rebind.
        return false;
    }

    @Override
    public void setItem(DetailItem detailItem) {
        this.item = detailItem;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String subTitleText = null;
        String subTitleTextColor = null;
        String titleTextColor = null;
        String titleText = null;
        synchronized (this) {
            // The flags are read and cleared together under the lock, so a setItem from another
            // thread during binding sets a fresh bit and is not lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DetailItem detailItem = this.item;
        // Example: after setItem alone the flags are 1, and 1 & 3 is non-zero, so the values are
        // read; with flags of 0, no view is touched.
        if ((dirtyFlags & 3) != 0) {
            TextItem subTitle;
            TextItem title;
            if (detailItem != null) {
                subTitle = detailItem.getSubTitle();
                title = detailItem.getTitle();
            } else {
                subTitle = null;
                title = null;
            }
            if (subTitle != null) {
                subTitleText = subTitle.getText();
                subTitleTextColor = subTitle.getTextColor();
            }
            if (title != null) {
                titleTextColor = title.getTextColor();
                titleText = title.getText();
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // With a null item, null text and colour values are still passed to the helpers.
            TextViewUtils.setTextIfChanged(this.subtitleView, subTitleText);
            ViewExtensionsKt.setTextColorSafe(this.subtitleView, subTitleTextColor);
            TextViewUtils.setTextIfChanged(this.titleView, titleText);
            ViewExtensionsKt.setTextColorSafe(this.titleView, titleTextColor);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }
}
