package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.R;

/**
 * Binding for stay_type_item_view, one stay type of the hotel page's date and guest slots: the
 * outer frame, the left section with the title and duration, the price and the caution label.
 */
public abstract class ItemStayTypeBinding extends ViewDataBinding {
    public final FrameLayout mainFl;
    public final FrameLayout leftSectionFl;
    public final TextView titleTv;
    public final TextView durationTv;
    public final TextView priceTv;
    public final TextView cautionVisibleTv;

    public ItemStayTypeBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout mainFl,
                               FrameLayout leftSectionFl, TextView titleTv, TextView durationTv, TextView priceTv,
                               TextView cautionVisibleTv) {
        super(bindingComponent, root, localFieldCount);
        this.mainFl = mainFl;
        this.leftSectionFl = leftSectionFl;
        this.titleTv = titleTv;
        this.durationTv = durationTv;
        this.priceTv = priceTv;
        this.cautionVisibleTv = cautionVisibleTv;
    }

    /**
     * Inflates through the default binding component, with no parent.
     */
    public static ItemStayTypeBinding inflate(LayoutInflater inflater) {
        return (ItemStayTypeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.stay_type_item_view, null,
                false, DataBindingUtil.getDefaultComponent());
    }
}
