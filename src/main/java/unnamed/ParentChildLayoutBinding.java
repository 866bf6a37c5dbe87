package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public class ParentChildLayoutBinding extends SearchFilterHorizontalBinding {

    public static final ViewDataBinding.i sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.parent_tv, 1);
        sViewsWithIds.put(R.id.children_fl, 2);
    }
    @NonNull
    public final OyoConstraintLayout rootLayout;
    public ParentChildLayoutBinding(BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.E(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ParentChildLayoutBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FlowLayout) bindings[2]
                , (OyoTextView) bindings[1]
        );
        this.rootLayout = (OyoConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        V(root);
        B();
    }
    public long mDirtyFlags = -1;
    @Override
    public void B() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        P();
    }
    @Override
    public void m() {
        synchronized(this) {
            mDirtyFlags = 0x0L;
        }
    }
    @Override
    public boolean x() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean H(int variableId, Object variable, int fieldId) {
        return false ;
    }
}
