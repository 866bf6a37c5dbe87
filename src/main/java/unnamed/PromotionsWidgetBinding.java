/*
 * Data-binding glue that shows a PromotionsWidgetConfig's title in the header text view. setConfig
 * and invalidateAll set bits in dirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the instance lock and rewrites the header only when one of them is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.PromotionsWidgetConfig;
import com.lormevan.consumer.ui.view.OyoTextView;

public class PromotionsWidgetBinding extends DataBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray viewIdsMap =
            new SparseIntArray();

    static {
        // Maps the banner_container view into slot 2 of the three-slot bindings array, which the
        // constructor casts to RecyclerView.
        viewIdsMap.put(R.id.banner_container, 2);
    }

    public final LinearLayout mboundView0;
    /**
     * Bit 0x1 marks a new config and 0x2 a full invalidate; the initial -1 is replaced by 2 when
     * the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1;

    public PromotionsWidgetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts,
                        viewIdsMap));
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means a rebind is still owed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public PromotionsWidgetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[2]
                , (OyoTextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setConfig(PromotionsWidgetConfig config) {
        this.promotionsWidgetConfig = config;
        synchronized (this) {
            dirtyFlags |= 0x1;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copy and reset under the lock, so a setConfig arriving mid-bind sets its bit afresh
            // and gets its own pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String config_title = null;
        PromotionsWidgetConfig config = this.promotionsWidgetConfig;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null config leaves the title null, and the header then receives null.
            if (config != null) {
                // read config.title
                config_title = config.getTitle();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewUtils.setTextIfChanged(this.headerText, config_title);
        }
    }

}
