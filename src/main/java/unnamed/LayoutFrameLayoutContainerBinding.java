package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Binding of layout layout_frame_layout_container: the views its users reach by id.
 */
public class LayoutFrameLayoutContainerBinding extends ViewDataBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.frame_container, 1);
        sViewsWithIds.put(R.id.progress_view, 2);
        sViewsWithIds.put(R.id.close_button, 3);
    }

    public final FrameLayout frameContainer;
    public final ProgressBar progressView;
    public final TextView closeButton;

    public LayoutFrameLayoutContainerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutFrameLayoutContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.frameContainer = (FrameLayout) bindings[1];
        this.progressView = (ProgressBar) bindings[2];
        this.closeButton = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * The mapper binds this layout's tag to RetryScreenBinding (the soft check-in screen's binding), so the container
     * binds the layout's views itself.
     */
    public static LayoutFrameLayoutContainerBinding inflate(LayoutInflater inflater) {
        return new LayoutFrameLayoutContainerBinding(DataBindingUtil.getDefaultComponent(),
                inflater.inflate(R.layout.layout_frame_layout_container, null, false));
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}
