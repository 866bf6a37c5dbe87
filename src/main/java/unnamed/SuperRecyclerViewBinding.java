/*
 * Abstract data-binding base holding its layout's SuperRecyclerView in a public final field. The
 * constructor passes the binding component, root and local field count to ViewDataBinding.
 */
package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.SuperRecyclerView;

public abstract class SuperRecyclerViewBinding extends ViewDataBinding {

    @NonNull
    public final SuperRecyclerView recyclerView;

    public SuperRecyclerViewBinding(@NonNull Object _bindingComponent, @NonNull View _root,
                                    int _localFieldCount, SuperRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
