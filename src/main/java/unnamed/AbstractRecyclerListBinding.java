package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of a titled list.
 */
public abstract class AbstractRecyclerListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final OyoTextView titleView;

    public AbstractRecyclerListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recyclerView, OyoTextView titleView) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }
}
