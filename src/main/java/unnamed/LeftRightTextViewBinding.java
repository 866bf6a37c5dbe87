package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.widgets.shared.configs.TextItemConfig;

/**
 * Binding of the left_right_text_view layout over LeftRightTextBinding,
 * which holds the view model; a rebind shows its left and right texts.
 */
public class LeftRightTextViewBinding extends LeftRightTextBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;

    public LeftRightTextViewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /** The row's left and right texts. */
    private final OyoTextView leftView;
    private final OyoTextView rightView;

    public LeftRightTextViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        leftView = (OyoTextView) bindings[1];
        rightView = (OyoTextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(LeftRightComponentViewData viewModel) {
        this.viewModel = viewModel;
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
        bindText(leftView, viewModel == null ? null : viewModel.getLeftText());
        bindText(rightView, viewModel == null ? null : viewModel.getRightText());
    }

    private static void bindText(OyoTextView view, TextItemConfig text) {
        TextViewUtils.setTextIfChanged(view, text == null ? null : text.getText());
        ViewExtensionsKt.setTextColorSafe(view, text == null ? null : text.getColor());
    }
}
