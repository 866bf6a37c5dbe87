/*
 * Binds a BulletListItem's title, title size and title color onto a bullet row's text view through
 * data-binding dirty flags. setBulletItem and invalidateAll set bits in dirtyFlags and request a
 * rebind, and executeBindings takes and clears those flags under the instance lock, pushing the
 * item's values to the view only when a relevant bit is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.expandablecontentwidget.BulletListItem;

public class BulletTextItemBinding extends BulletItemBinding2 {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1;

    static {
        viewsWithIds = new SparseIntArray();
        // The bullet_point view goes to slot 2 of the three-slot array from mapBindings; slot 0 is
        // the root LinearLayout and slot 1 the text view.
        viewsWithIds.put(R.id.bullet_point, 2);
    }

    public BulletTextItemBinding(DataBindingComponent bindingComponent, View view) {
        this(
            bindingComponent,
            view,
            ViewDataBinding.mapBindings(bindingComponent, view, 3, includes, viewsWithIds)
        );
    }

    public BulletTextItemBinding(DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0, (View) objects[2], (LinearLayout) objects[0], (OyoTextView) objects[1]);
        bulletContainer.setTag(null);
        bulletText.setTag(null);
        // mapBindings has already found the views, so their tags are cleared and the root is
        // tagged with this binding.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 marks everything dirty; together with the item bit 2 it makes up the 6 mask in
            // executeBindings().
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int index, Object o, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Snapshot and reset under the lock, so a setBulletItem during binding sets fresh bits
            // for the next pass instead of being lost.
            localDirtyFlags = dirtyFlags;
            dirtyFlags = 0L;
        }

        int size = 0;
        String title = null;
        String textColor = null;
        BulletListItem bulletListItem = bulletItem;
        long flagBits = localDirtyFlags & 6L;

        // With no item the defaults are still applied: the text is set to null, size 0 and color
        // null.
        if (flagBits != 0L && bulletListItem != null) {
            size = bulletListItem.getTitleSize();
            textColor = bulletListItem.getTitleColor();
            title = bulletListItem.getTitle();
        }

        if (flagBits != 0L) {
            TextViewUtils.setTextIfChanged(bulletText, title);
            ViewExtensionsKt2.setTextSizeSp(bulletText, size);
            ViewExtensionsKt.setTextColorSafe(bulletText, textColor);
        }
    }

    @Override
    public void setBulletItem(BulletListItem listItem) {
        bulletItem = listItem;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

}
