/*
 * Concrete binding for a payment-method row that recolours an icon and a subtitle from the bound
 * position. setPosition and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings then reads and clears those bits under the object lock. If bit 1 or 2 was set,
 * it resolves one colour and applies it to both views. A positive position is itself used as the
 * colour resource id, while zero or a negative position falls back to R.color.text_darker.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class PaymentMethodItemBindingImpl extends ItemRowBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears the flags.
     */
    public long mDirtyFlags = -1;

    public PaymentMethodItemBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings fills a five-slot view array; slots 3 and 4 are located through the ids in
        // sViewsWithIds, the rest through their binding tags.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Value 2 is the invalidate-all bit, which executeBindings treats like a position
            // change and so recomputes the colour.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            // Bit 1 marks the position as changed; 34 is the property id reported to observers.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable local fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        boolean isPositive;
        int color;
        int colorRes;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Clearing inside the lock means a setPosition arriving during binding sets fresh bits
            // and requests another pass.
            this.mDirtyFlags = 0;
        }
        int position = this.mPosition;
        // Mask 3 selects bit 1 (position) and bit 2 (invalidate all).
        long changedFlags = dirtyFlags & 3;
        if (changedFlags != 0) {
            boolean positive = position > 0;
            if (changedFlags != 0) {
                if (positive) {
                    dirtyFlags |= 8;
                } else {
                    dirtyFlags |= 4;
                }
            }
            isPositive = positive;
        } else {
            isPositive = false;
        }
        if ((dirtyFlags & 3) != 0) {
            if (isPositive) {
                // Example: a position equal to some colour resource id selects that colour;
                // position 0 selects text_darker.
                colorRes = position;
            } else {
                colorRes = R.color.text_darker;
            }
            color = ResourceUtils.getColor(getRoot().getContext(), colorRes);
        } else {
            color = 0;
        }
        if ((dirtyFlags & 3) != 0) {
            ViewExtensionsKt.setIconColorOrNull(this.icon, color);
            this.subtitle.setTextColor(color);
        }
    }

    public PaymentMethodItemBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (UrlImageView) objArr[3], (SimpleIconView) objArr[2], (OyoTextView) objArr[4], (OyoTextView) objArr[1], (LinearLayout) objArr[0]);
        // Clears the tags mapBindings used to find these views.
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.pay_method_icon, 3);
        sparseIntArray.put(R.id.pay_method_text, 4);
    }
}
