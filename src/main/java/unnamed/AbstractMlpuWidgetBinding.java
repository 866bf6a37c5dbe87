package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.SimpleIconView;

/**
 * Binding of the map/list pop-up toggle (map_list_pop_up): its row, icon and text; MlpuWidgetBinding is the one the mapper builds.
 */
public abstract class AbstractMlpuWidgetBinding extends ViewDataBinding {
    public final OyoLinearLayout rootLayout;
    public final SimpleIconView sivMlpuIcon;
    public final OyoTextView tvMlpuText;

    public AbstractMlpuWidgetBinding(Object bindingComponent, View root, int localFieldCount, OyoLinearLayout rootLayout, SimpleIconView sivMlpuIcon, OyoTextView tvMlpuText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.sivMlpuIcon = sivMlpuIcon;
        this.tvMlpuText = tvMlpuText;
    }

    public static AbstractMlpuWidgetBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static AbstractMlpuWidgetBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.map_list_pop_up, parent, attachToParent);
    }
}
