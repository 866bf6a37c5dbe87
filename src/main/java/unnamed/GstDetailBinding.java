/*
 * Binds a layout with a title, a divider, a hotel detail container, GSTIN text and a clickable
 * icon text, and keeps the icon's click listener in sync. setClickListener stores the listener,
 * sets dirty bit 0x1 and requests a rebind. executeBindings takes and clears the dirty bits under
 * the lock, then wraps the listener in a reused ClickHandler and attaches it to iconText.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

public class GstDetailBinding extends HotelBookingGuestInfoBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view ids to slots in the bindings array. Slots 0 (root) and 1 (icon text) are found by
     * tag instead, which is why the array size passed to mapBindings is 6.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 2);
        viewsWithIds.put(R.id.divider, 3);
        viewsWithIds.put(R.id.gst_hotel_detail_view, 4);
        viewsWithIds.put(R.id.tv_gstin, 5);
    }
    public final ConstraintLayout rootLayout;
    public GstDetailBinding.ClickHandler clickHandler;
    /**
     * Bit 0x1 marks a new click listener and bit 0x2 a full invalidation. The starting value of -1
     * sets every bit until the first pass runs.
     */
    public long dirtyFlags = -1;

    public GstDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings tests mask 0x3, so this bit alone is enough to rebind the listener
            // on the next pass.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setClickListener(View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // binding property id of the click listener
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a listener set during the rest of the pass
            // sets fresh bits and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        GstDetailBinding.ClickHandler clickHandlerClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (clickListener != null) {
                // The handler is created once and reused on every later pass.
                clickHandlerClickListener = (clickHandler == null) ? (clickHandler = new GstDetailBinding.ClickHandler()) : clickHandler;

                clickHandlerClickListener = clickHandlerClickListener.setListener(clickListener);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When clickListener is null, clickHandlerClickListener stays null, so the icon's
            // listener is cleared.
            this.iconText.setOnClickListener(clickHandlerClickListener);
        }
    }

    /**
     * Slots are 0 root, 1 icon text, 2 title, 3 divider, 4 detail layout and 5 GSTIN text. They
     * are passed in the superclass's parameter order, not in slot order.
     */
    public GstDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.view.View) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[5]
                , (com.lormevan.consumer.ui.view.IconTextView) bindings[1]
                , (com.lormevan.consumer.ui.view.OyoTextView) bindings[2]
        );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconText.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit so the first binding pass is scheduled.
        this.invalidateAll();
    }

    /**
     * onClick dereferences listener without a check. This holds because setListener hands back
     * null instead of this handler when given a null listener.
     */
    public static class ClickHandler implements android.view.View.OnClickListener {
        public android.view.View.OnClickListener listener;

        public GstDetailBinding.ClickHandler setListener(android.view.View.OnClickListener listener) {
            this.listener = listener;
            return (listener == null) ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.listener.onClick(arg0);
        }
    }
}
