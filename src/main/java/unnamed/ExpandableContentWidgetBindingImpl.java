package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.expandablecontentwidget.ExpandableWidgetData;

/**
 * Binding of the expandable_content_widget layout over ExpandableContentWidgetBinding,
 * which holds its views; the setters keep their variables there, and a rebind shows the title.
 */
public class ExpandableContentWidgetBindingImpl extends ExpandableContentWidgetBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public ExpandableContentWidgetBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ExpandableContentWidgetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (DottedLine) bindings[1], (LinearLayout) bindings[2], (SimpleIconView) bindings[3], (LinearLayout) bindings[4], (SimpleIconView) bindings[5], (LinearLayout) bindings[6], (OyoTextView) bindings[7]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(ExpandableWidgetData data) {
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

    /** The widget's title, in its colour and size. */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        ExpandableWidgetData data = mData;
        if (data != null) {
            TextViewUtils.setTextIfChanged(titleView, data.getTitleText());
            ViewExtensionsKt.setTextColorSafe(titleView, data.getTitleColor());
            ViewExtensionsKt2.setTextSizeSp(titleView, data.getTitleSize());
        }
    }
}
