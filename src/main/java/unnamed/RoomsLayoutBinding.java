/*
 * Abstract data-binding holder that keeps a LinearLayout container and a RoomsLayoutV2 view, and
 * passes the component, root and field count up to ViewDataBinding.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.RoomsLayoutV2;

public abstract class RoomsLayoutBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final RoomsLayoutV2 roomsLayout;

    public RoomsLayoutBinding(final Object bindingComponent, final View view, final int localFieldCount, final LinearLayout container, final RoomsLayoutV2 rooms_layout) {
        super(bindingComponent, view, localFieldCount);
        this.container = container;
        this.roomsLayout = rooms_layout;
    }
}
