/*
 * Abstract data binding for the promotions widget layout. It holds the header text and promotions
 * list views that a subclass receives through the constructor, plus a config field. Callers get an
 * instance from inflate and hand data to it through setConfig.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.PromotionsWidgetConfig;
import com.lormevan.consumer.ui.view.OyoTextView;

public abstract class DataBindingBase extends ViewDataBinding {

    public final OyoTextView headerText;

    public final RecyclerView promotionsList;

    public PromotionsWidgetConfig promotionsWidgetConfig;

    public DataBindingBase(Object component, View root, int startId,
                              RecyclerView promotionsList, OyoTextView headerText) {
        super(component, root, startId);
        this.promotionsList = promotionsList;
        this.headerText = headerText;
    }

    /**
     * Inflates with the default binding component.
     */
    public static DataBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DataBindingBase inflate(LayoutInflater inflater, Object component) {
        // Inflates promotions_widget with no parent and without attaching it, so the caller must
        // add the root view. The cast relies on that layout being bound to a DataBindingBase
        // subclass.
        return (DataBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.promotions_widget,
                null, false, component);
    }

    public abstract void setConfig(PromotionsWidgetConfig config);
}
