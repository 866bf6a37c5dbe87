/*
 * Holds typed references to a list screen's header and footer containers, divider, recycler view,
 * empty-state text and frame container. A concrete binding passes these views to the constructor.
 * The constructor forwards the binding component, root and local field count to ViewDataBinding
 * and stores each view in its matching final field; the parameter order differs from the field
 * order.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class ListLayoutBinding extends ViewDataBinding {
    public final LinearLayout footerContainer;
    public final OyoFrameLayout frameContainer;
    public final LinearLayout headerContainer;
    public final RecyclerView recyclerView;
    public final OyoTextView emptyText;
    public final View divider;

    public ListLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout headerContainer, LinearLayout footerContainer, View divider, RecyclerView recyclerView, OyoTextView emptyText, OyoFrameLayout frameContainer) {
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = headerContainer;
        this.footerContainer = footerContainer;
        this.divider = divider;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.frameContainer = frameContainer;
    }
}
