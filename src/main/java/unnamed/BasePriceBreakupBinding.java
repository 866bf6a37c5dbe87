package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Base of the price breakup row's binding: its heading, text, value and divider.
 */
public abstract class BasePriceBreakupBinding extends ViewDataBinding {
    public final View divider;
    public final OyoTextView priceBreakupHeading;
    public final OyoTextView priceBreakupText;
    public final OyoTextView priceBreakupValue;

    protected BasePriceBreakupBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, View divider,
                                      OyoTextView priceBreakupHeading, OyoTextView priceBreakupText, OyoTextView priceBreakupValue) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.priceBreakupHeading = priceBreakupHeading;
        this.priceBreakupText = priceBreakupText;
        this.priceBreakupValue = priceBreakupValue;
    }
}
