package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of one drop-down selection row (drop_down_selection_item_view): its icon and title; ItemSelectorBinding is the one the mapper builds.
 */
public abstract class BaseItemSelectorBinding extends ViewDataBinding {
    public final SimpleIconView selectorIcon;
    public final OyoTextView selectorTitle;

    public BaseItemSelectorBinding(Object bindingComponent, View root, int localFieldCount, SimpleIconView selectorIcon, OyoTextView selectorTitle) {
        super(bindingComponent, root, localFieldCount);
        this.selectorIcon = selectorIcon;
        this.selectorTitle = selectorTitle;
    }

    public static BaseItemSelectorBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static BaseItemSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.drop_down_selection_item_view, parent, attachToParent);
    }
}
