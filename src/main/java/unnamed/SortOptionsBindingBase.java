package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.ui.view.OyoConstraintLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.moengage.R;

/**
 * Binding base of the sort options sheet: a title over the options list, on a dimmed background.
 */
public abstract class SortOptionsBindingBase extends ViewDataBinding {
    public final OyoConstraintLayout contentLayout;
    public final View backgroundView;
    public final RecyclerView sortOptionsList;
    public final OyoTextView title;

    public SortOptionsBindingBase(Object bindingComponent, View root, int localFieldCount, OyoConstraintLayout contentLayout, View backgroundView, RecyclerView sortOptionsList, OyoTextView title) {
        super(bindingComponent, root, localFieldCount);
        this.contentLayout = contentLayout;
        this.backgroundView = backgroundView;
        this.sortOptionsList = sortOptionsList;
        this.title = title;
    }
}
