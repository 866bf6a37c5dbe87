package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.offerlist.OfferListData;

/**
 * Binding of the offers_list_widget_view layout over OffersListWidgetBinding,
 * which holds its views; the setters keep their variables there, and a rebind shows the title.
 */
public class OffersListWidgetViewBinding extends OffersListWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.offers_layout, 3);
        sViewsWithIds.put(R.id.title_view, 4);
    }

    public OffersListWidgetViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public OffersListWidgetViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (HorizontalScrollView) bindings[2], (LinearLayout) bindings[3], (OyoTextView) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(OfferListData data) {
        this.mData = data;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** The list's title, in its colour and size. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        OfferListData data = mData;
        if (data != null) {
            TextViewUtils.setTextIfChanged(titleView, data.getTitleText());
            ViewExtensionsKt.setTextColorSafe(titleView, data.getTitleColor());
            ViewExtensionsKt2.setTextSizeSp(titleView, data.getTitleSize());
        }
    }
}
