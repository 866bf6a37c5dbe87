/*
 * Binds a title and a subtitle string to two text views in an offer card, hiding each view when
 * its string is empty. Each setter stores its value, marks its dirty bit and requests a rebind.
 * executeBindings later takes and clears the dirty bits under the lock and updates only the views
 * whose inputs changed. The image view comes from the parent binding class.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.UrlImageView;

public class OfferCardBinding2 extends OfferCardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    public final LinearLayoutCompat container;
    // bit 1: title, bit 2: subtitle, bit 4: everything
    public long dirtyFlags;

    public final TextView subtitleView;

    public final TextView titleView;

    static {
        SparseIntArray viewIds = new SparseIntArray();
        sViewsWithIds = viewIds;
        // Only the image view is looked up by id, at slot 3. The constructor reads slots 0 to 2 as
        // the container and the two text views.
        viewIds.put(R.id.offer_image_view, 3);
    }

    public OfferCardBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 makes both masks in executeBindings (5 and 6) non-zero, so every view is
            // refreshed on the next bind.
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // unnamed.OfferCardBinding
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override // unnamed.OfferCardBinding
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public OfferCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (UrlImageView) bindings[3]);
        // The -1 is replaced by 4 when invalidateAll runs at the end of this constructor.
        this.dirtyFlags = -1;
        LinearLayoutCompat containerLayout = (LinearLayoutCompat) bindings[0];
        this.container = containerLayout;
        containerLayout.setTag(null);
        TextView firstTextView = (TextView) bindings[1];
        this.titleView = firstTextView;
        firstTextView.setTag(null);
        TextView secondTextView = (TextView) bindings[2];
        this.subtitleView = secondTextView;
        secondTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirty;
        int subtitleVisibility = 0;
        int titleVisibility;
        synchronized (this) {
            // Copying and zeroing under the lock means a setter called during this method marks a
            // fresh bit for the next pass instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        String subtitle = this.subtitle;
        // Mask 5 is the title bit plus the all bit. For example, after setTitle alone dirty is 1,
        // so 1 & 5 = 1 runs the title branch while 1 & 6 = 0 skips the subtitle branch.
        long titleDirty = dirty & 5;
        if (titleDirty != 0) {
            boolean titleEmpty = StringUtils.isEmpty(title);
            if (titleDirty != 0) {
                // Bits 8 to 64 only record the empty or non-empty choice in the local copy. The
                // later tests look only at masks 5 and 6.
                dirty |= titleEmpty ? 16 : 8;
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty title hides its view.
            titleVisibility = titleEmpty ? 8 : 0;
        } else {
            titleVisibility = 0;
        }
        long subtitleDirty = dirty & 6;
        if (subtitleDirty != 0) {
            boolean subtitleEmpty = StringUtils.isEmpty(subtitle);
            if (subtitleDirty != 0) {
                dirty |= subtitleEmpty ? 64 : 32;
            }
            subtitleVisibility = subtitleEmpty ? 8 : 0;
        }
        if ((dirty & 6) != 0) {
            // The subtitle text and its visibility go to the view held in titleView, which is slot
            // 1.
            TextViewUtils.setTextIfChanged(this.titleView, subtitle);
            this.titleView.setVisibility(subtitleVisibility);
        }
        if ((dirty & 5) != 0) {
            // The title text and its visibility go to the view held in subtitleView, which is slot
            // 2.
            TextViewUtils.setTextIfChanged(this.subtitleView, title);
            this.subtitleView.setVisibility(titleVisibility);
        }
    }
}
