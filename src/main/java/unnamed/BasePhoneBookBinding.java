package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.R;

/**
 * Binding base of the phone book screen: its widget list.
 */
public abstract class BasePhoneBookBinding extends ViewDataBinding {
    public final RecyclerView phoneBookWidgets;

    public BasePhoneBookBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView phoneBookWidgets) {
        super(bindingComponent, root, localFieldCount);
        this.phoneBookWidgets = phoneBookWidgets;
    }
}
