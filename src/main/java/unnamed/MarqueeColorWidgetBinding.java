package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.bindingmodels.MarqueeColorWidgetBindingModel;
import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding for marquee_color_widget_view: the title, the scrolling marquee line and the container
 * of item rows; its model carries the title and its colour.
 */
public abstract class MarqueeColorWidgetBinding extends ViewDataBinding {
    public final OyoTextView titleView;
    public final OyoTextView marqueeView;
    public final LinearLayout itemsContainer;
    public MarqueeColorWidgetBindingModel model;

    public MarqueeColorWidgetBinding(Object bindingComponent, View root, int localFieldCount, OyoTextView titleView,
                                     OyoTextView marqueeView, LinearLayout itemsContainer) {
        super(bindingComponent, root, localFieldCount);
        this.titleView = titleView;
        this.marqueeView = marqueeView;
        this.itemsContainer = itemsContainer;
    }

    public abstract void setModel(MarqueeColorWidgetBindingModel model);

    /**
     * Inflates through the default binding component, with no parent.
     */
    public static MarqueeColorWidgetBinding inflateDefault(LayoutInflater inflater) {
        return (MarqueeColorWidgetBinding) ViewDataBinding.inflateInternal(inflater, R.layout.marquee_color_widget_view,
                null, false, DataBindingUtil.getDefaultComponent());
    }
}
