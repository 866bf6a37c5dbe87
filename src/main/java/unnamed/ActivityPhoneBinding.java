/*
 * Data binding for the phone entry layout: a country-code image, a down arrow, the phone number
 * field and the root OyoLinearLayout. mapBindings collects those views into four slots, with the
 * root at slot 0. The array constructor passes them, cast, to ActivityPhoneBindingBase. Since
 * nothing is bound, invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * the dirty flag.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoEditText;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class ActivityPhoneBinding extends ActivityPhoneBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 3 for the three ids; slot 0 is the root layout, hence four entries in the array
     * mapBindings returns.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.country_code, 1);
        sparseIntArray.put(R.id.down_arrow, 2);
        sparseIntArray.put(R.id.phone_number, 3);
    }

    public ActivityPhoneBinding(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag to 1 and then calling requestRebind schedules executeBindings,
            // which simply clears the flag again.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    public ActivityPhoneBinding(DataBindingComponent bindingComponent, View view, Object[] objArr) {
        // The root layout at slot 0 is passed to the superclass and later reached there as
        // rootLayout; the other slots follow the id table.
        super(bindingComponent, view, 0, (UrlImageView) objArr[1], (SimpleIconView) objArr[2], (OyoLinearLayout) objArr[0], (OyoEditText) objArr[3]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        // The flag was set to -1 just above; this call replaces it with 1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }
}
