package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.MarqueeColorWidgetBindingModel;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Data binding for the marquee_color_widget_view layout over MarqueeColorWidgetBinding, which
 * holds its views; a rebind shows the model's title in its colour (text_darkest when missing or
 * bad).
 */
public class MarqueeColorWidgetViewBinding extends MarqueeColorWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.marquee_view, 2);
        sViewsWithIds.put(R.id.items_container, 3);
    }

    public MarqueeColorWidgetViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public MarqueeColorWidgetViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (OyoTextView) bindings[1], (OyoTextView) bindings[2], (LinearLayout) bindings[3]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setModel(MarqueeColorWidgetBindingModel model) {
        this.model = model;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        MarqueeColorWidgetBindingModel model = this.model;
        if ((dirtyFlags & 1L) != 0 && model != null) {
            titleView.setText(model.getTitle());
            titleView.setTextColor(AppUtils2.parseColorOrDefault(model.getTitleColor(),
                    ResourceUtils.getColor(R.color.text_darkest)));
        }
    }
}
