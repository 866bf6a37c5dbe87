/*
 * Data binding for an image-text list item that maps the layout's views into slots and tracks
 * pending work in dirty-flag bits. On executeBindings it copies the ImageTextItem's label, text,
 * text size and text color into the views. setData stores the item and sets bit 1, and
 * invalidateAll sets bit 2. Either bit makes the next pass rebind.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.expandablecontentwidget.ImageTextItem;

public class ImageTextItemBinding extends BaseImageTextItemBinding
{

    public long mDirtyFlags;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with ids go to slots 3 and 4; slots 0 to 2 hold the root and two text views, filled
     * from binding tags that the constructor clears afterwards.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        ImageTextItemBinding.sViewsWithIds.put(R.id.title_container, 3);
        ImageTextItemBinding.sViewsWithIds.put(R.id.image_list_container, 4);
    }

    /** Inflates text_image_list_item, for which the mapper builds this binding. */
    public static ImageTextItemBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.text_image_list_item, null, false);
    }

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, ImageTextItemBinding.sIncludes, ImageTextItemBinding.sViewsWithIds));
    }

    public ImageTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, ((LinearLayout)bindings[4]), ((OyoTextView)bindings[1]), ((LinearLayout)bindings[0]), ((LinearLayout)bindings[3]), ((OyoTextView)bindings[2]));
        // Starting at -1 marks every bit dirty until invalidateAll below narrows the flags to bit
        // 2.
        this.mDirtyFlags = -1L;
        this.labelView.setTag(null);
        this.rootLayout.setTag(null);
        this.textView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending bit 1 from setData is dropped; the mask 3 in
            // executeBindings still rebinds from the current item.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override  // BaseImageTextItemBinding
    public void setData(ImageTextItem imageTextItem) {
        this.item = imageTextItem;
        synchronized(this) {
            // Bit 1 means the item changed; the property notification and rebind request schedule
            // the next executeBindings.
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark anything dirty.
        return false;
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setData during the pass sets a fresh bit for
            // the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ImageTextItem imageTextItem = this.item;
        String text = null;
        String label = null;
        long itemDirty = dirtyFlags & 3L;
        String textColor = null;
        int textSize;
        // With flags 2 from invalidateAll, 2 & 3 = 2, so the views rebind even if setData was
        // never called; a null item writes null strings and size 0.
        if(itemDirty != 0L) {
            if(imageTextItem != null) {
                text = imageTextItem.getText();
                textColor = imageTextItem.getTextColor();
                textSize = imageTextItem.getTextSize();
                label = imageTextItem.getLabel();
            }
            else {
                textSize = 0;
            }
        }
        else {
            textSize = 0;
        }
        if((dirtyFlags & 3L) != 0L) {
            TextViewUtils.setTextIfChanged(this.labelView, label);
            TextViewUtils.setTextIfChanged(this.textView, text);
            ViewExtensionsKt2.setTextSizeSp(this.textView, textSize);
            ViewExtensionsKt.setTextColorSafe(this.textView, textColor);
        }
    }
}
