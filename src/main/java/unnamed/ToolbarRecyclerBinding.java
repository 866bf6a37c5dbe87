/*
 * Data-binding base for a layout with a toolbar and a RecyclerView. A generated subclass passes
 * the inflated views to the constructor. The constructor hands the component, root view and local
 * field count to the superclass, then stores the two views as final fields.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.ui.view.OyoToolbar;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {

    public final OyoToolbar toolbar;

    public final RecyclerView recyclerView;

    /** Called from concrete subclass constructor. */
    public ToolbarRecyclerBinding(
            Object bindingComponent,
            View view,
            int localFieldCount,
            OyoToolbar toolbar,
            RecyclerView recyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }
}
