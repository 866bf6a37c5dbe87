package unnamed;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lormevan.consumer.ui.view.OyoTextView;

/**
 * Binding base of a price breakup row (view_bcp_price_breakup_item): heading, title, subtitle,
 * amount and the dividers around it.
 */
public abstract class GeneratedPriceBreakupItemBinding extends ViewDataBinding {
    public final OyoTextView amountText;
    public final OyoTextView headingText;
    public final OyoTextView subtitleText;
    public final OyoTextView titleText;
    public final View dividerView;
    public final View topDividerView;

    protected GeneratedPriceBreakupItemBinding(Object component, View root, int localFieldCount, OyoTextView amountText,
                                               OyoTextView headingText, OyoTextView subtitleText, OyoTextView titleText,
                                               View dividerView, View topDividerView) {
        super(component, root, localFieldCount);
        this.amountText = amountText;
        this.headingText = headingText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.dividerView = dividerView;
        this.topDividerView = topDividerView;
    }

    public static GeneratedPriceBreakupItemBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
