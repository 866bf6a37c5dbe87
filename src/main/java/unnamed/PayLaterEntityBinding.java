package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;

/**
 * Binding for pay_later_entity_layout, one pay-later option: its radio button and the title and description in a tappable container.
 */
public class PayLaterEntityBinding extends ViewDataBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1L;
    public final RadioButton selectionButton;
    public final LinearLayout containerView;
    public final TextView titleTv;
    public final TextView descTv;

    static {
        sViewsWithIds.put(R.id.selection_button, 1);
        sViewsWithIds.put(R.id.container_view, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.descTv, 4);
    }

    public PayLaterEntityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public PayLaterEntityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.selectionButton = (RadioButton) bindings[1];
        this.containerView = (LinearLayout) bindings[2];
        this.titleTv = (TextView) bindings[3];
        this.descTv = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static PayLaterEntityBinding bind(View view) {
        return (PayLaterEntityBinding) ViewDataBinding.bind(null, view, R.layout.pay_later_entity_layout);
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
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
