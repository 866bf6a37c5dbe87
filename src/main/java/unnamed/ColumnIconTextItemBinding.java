package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.widgets.coloumwidget.IconTextColumnContentData;
import com.lormevan.consumer.widgets.coloumwidget.TextCellData;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

/**
 * Data binding for the column_icon_text_item layout over IconTextItemBinding, which holds its
 * views; a rebind shows the text of the data's text cell.
 */
public class ColumnIconTextItemBinding extends IconTextItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.text_view, 2);
    }

    public ColumnIconTextItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ColumnIconTextItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (SimpleIconView) bindings[1], (OyoTextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setData(IconTextColumnContentData data) {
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
        TextCellData textCell = mData == null ? null : mData.getTextItem();
        TextItemConfig text = textCell == null ? null : textCell.getData();
        textView.setText(text == null ? null : text.getText());
    }
}
