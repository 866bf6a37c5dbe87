package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.FlowLayout;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of a parent filter with its child filters in a flow layout.
 */
public abstract class SearchFilterHorizontalBinding extends ViewDataBinding {
    public final FlowLayout childrenFl;
    public final OyoTextView parentTv;

    public SearchFilterHorizontalBinding(Object bindingComponent, View root, int localFieldCount, FlowLayout childrenFl, OyoTextView parentTv) {
        super(bindingComponent, root, localFieldCount);
        this.childrenFl = childrenFl;
        this.parentTv = parentTv;
    }
}
