package unnamed;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.lormevan.consumer.ui.view.OyoFrameLayout;
import com.lormevan.consumer.ui.view.OyoTextView;
import com.lormevan.consumer.ui.view.OyoToolbar;

/**
 * Binding base of the booking confirmation price breakup: toolbar, breakup list and the total amount.
 */
public abstract class BaseBcpPriceBreakupBinding extends ViewDataBinding {
    public final OyoFrameLayout bcpPriceBreakupContainer;
    public final RecyclerView rvBcpPriceBreakup;
    public final OyoToolbar toolbarBcpPriceBreakup;
    public final OyoTextView tvBcpPriceBreakupAmount;
    public final OyoTextView tvBcpPriceBreakupAmountValue;
    public final View viewBcpPriceBreakupItemDivider;

    public BaseBcpPriceBreakupBinding(Object component, View root, int localFieldCount,
            OyoFrameLayout bcpPriceBreakupContainer, RecyclerView rvBcpPriceBreakup, OyoToolbar toolbarBcpPriceBreakup, OyoTextView tvBcpPriceBreakupAmount, OyoTextView tvBcpPriceBreakupAmountValue, View viewBcpPriceBreakupItemDivider) {
        super(component, root, localFieldCount);
        this.bcpPriceBreakupContainer = bcpPriceBreakupContainer;
        this.rvBcpPriceBreakup = rvBcpPriceBreakup;
        this.toolbarBcpPriceBreakup = toolbarBcpPriceBreakup;
        this.tvBcpPriceBreakupAmount = tvBcpPriceBreakupAmount;
        this.tvBcpPriceBreakupAmountValue = tvBcpPriceBreakupAmountValue;
        this.viewBcpPriceBreakupItemDivider = viewBcpPriceBreakupItemDivider;
    }
}
