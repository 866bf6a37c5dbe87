package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding base of mrc_item_amentity_single_item: a single amenity icon.
 */
public abstract class BaseSimpleIconBinding extends ViewDataBinding {
    public final SimpleIconView simpleIconView;

    public BaseSimpleIconBinding(Object bindingComponent, View root, int localFieldCount, SimpleIconView simpleIconView) {
        super(bindingComponent, root, localFieldCount);
        this.simpleIconView = simpleIconView;
    }
}
