package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding whose layout exposes a single RecyclerView, held in a final field.
 */
public abstract class RecyclerViewBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;

    public RecyclerViewBinding(Object obj, View view, int i, RecyclerView recyclerView2) {
        super(obj, view, i);
        // The field is fixed at construction and never reassigned.
        this.recyclerView = recyclerView2;
    }
}
