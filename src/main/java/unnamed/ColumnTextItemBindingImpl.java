package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.DottedLine;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

/**
 * Binding of the column_text_item layout over ColumnTextItemBinding,
 * which holds its views; the setters keep their variables there, and a rebind shows the two
 * columns' texts.
 */
public class ColumnTextItemBindingImpl extends ColumnTextItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(R.id.divider, 4);
    }

    public ColumnTextItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ColumnTextItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (DottedLine) bindings[4], (OyoTextView) bindings[1], (OyoTextView) bindings[2]);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setShowDivider(Boolean showDivider) {
        this.mShowDivider = showDivider;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Override
    public void setTitleConfig(TextItemConfig titleConfig) {
        this.mTitleConfig = titleConfig;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        requestRebind();
    }

    @Override
    public void setSubtitleConfig(TextItemConfig subtitleConfig) {
        this.mSubtitleConfig = subtitleConfig;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8L;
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
        // The two columns' texts, and the divider when the row asks for it.
        titleView.setText(mTitleConfig == null ? null : mTitleConfig.getText());
        subtitleView.setText(mSubtitleConfig == null ? null : mSubtitleConfig.getText());
        divider.setVisibility(Boolean.TRUE.equals(mShowDivider) ? View.VISIBLE : View.GONE);
    }
}
