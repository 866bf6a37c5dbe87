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

    /**
     * Arguments follow header, footer, divider, list, empty text, frame; the fields are declared
     * in a different order.
     */
    public ListLayoutBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout linearLayout, LinearLayout linearLayout2, View view2, RecyclerView recyclerView2, OyoTextView oyoTextView, OyoFrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.headerContainer = linearLayout;
        this.footerContainer = linearLayout2;
        this.divider = view2;
        this.recyclerView = recyclerView2;
        this.emptyText = oyoTextView;
        this.frameContainer = frameLayout;
    }
}
