package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.ui.view.OyoSmartIconImageView;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of an icon with a label beside it.
 */
public abstract class BaseSmartIconTextBinding extends ViewDataBinding {
    public final OyoSmartIconImageView icon;
    public final OyoTextView label;

    public BaseSmartIconTextBinding(Object bindingComponent, View root, int localFieldCount, OyoSmartIconImageView icon, OyoTextView label) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.label = label;
    }
}
