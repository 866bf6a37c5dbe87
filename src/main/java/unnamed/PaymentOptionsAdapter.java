/*
 * RecyclerView list adapter that turns PaymentOptionItemConfig items into payment option rows.
 * getItemViewType reads each item's type code, onCreateViewHolder builds the matching option view
 * and holder for that code, and onBindViewHolder passes the item and a divider flag to the holder.
 * The listeners are handed to holders only when the holders are created, so they must be set
 * before the first rows appear. Holders made earlier keep whatever they received, including null.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.view.AddCardPaymentOptionView;
import com.lormevan.consumer.payament.v2.view.GenericPaymentOptionView;
import com.lormevan.consumer.payament.v2.view.NetBankingBanksOptionView;
import com.lormevan.consumer.payament.v2.view.StoredCardOptionView;
import com.lormevan.consumer.payament.v2.vh.PaytmSdkUpiPaymentOptionVh;

/**
 * Adapter for payment options
 */
public final class PaymentOptionsAdapter extends ListAdapter<PaymentOptionItemConfig, LifecycleViewHolder> {

    /**
     * optionListener goes to every holder. actionListener goes to all holders except the
     * net-banking one, and cardListener only to the net-banking, stored-card and add-card holders.
     */
    private OptionSelectionListener optionListener;
    private PaymentLiveDataDispatcher actionListener;
    private AnalyticsHost cardListener;

    public PaymentOptionsAdapter() {
        // The diff callback lets ListAdapter work out item changes when a new list is submitted.
        super(new ItemDiffCallback<>());
    }

    @Override
    public void onBindViewHolder(LifecycleViewHolder holder, int position) {
        // The divider flag is computed at each bind, so it reflects the item that follows at that
        // moment.
        holder.bind(getItem(position), shouldShowDivider(position));
    }

    @Override
    public LifecycleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LifecycleViewHolder viewHolder;
        switch (viewType) {
            // Codes come from getTypeInt. Code 2005 and any unknown code fall through to
            // DefaultOptionViewHolder with a generic view.
            case 2004:
                // Option views are built in code with no attribute set and style 0.
                viewHolder = new NetBankingOptionViewHolder(
                        new NetBankingBanksOptionView(parent.getContext(), null, 0),
                        optionListener, cardListener);
                break;
            case 2002:
                viewHolder = new StoredCardViewHolder(new StoredCardOptionView(parent.getContext(), null, 0),
                        optionListener, actionListener, cardListener);
                break;
            case 2003:
                viewHolder = new AddCardPaymentOptionViewHolder(
                        new AddCardPaymentOptionView(parent.getContext(), null, 0),
                        optionListener, actionListener, cardListener);
                break;
            case 2007:
                viewHolder = new ExtraOptionViewHolder(
                        new GenericPaymentOptionView(parent.getContext(), null, 0),
                        optionListener, actionListener);
                break;
            case 2008:
                viewHolder = new UpiRazorPayOptionViewHolder(
                        new GenericPaymentOptionView(parent.getContext(), null, 0),
                        optionListener, actionListener);
                break;
            case 2010:
                viewHolder = new PaytmSdkUpiPaymentOptionVh(
                        new GenericPaymentOptionView(parent.getContext(), null, 0),
                        optionListener, actionListener);
                break;
            case 2001:
                viewHolder = new GenericOptionViewHolder(
                        new GenericPaymentOptionView(parent.getContext(), null, 0),
                        optionListener, actionListener);
                break;
            case 2005:
            default:
                viewHolder = new DefaultOptionViewHolder(
                        new GenericPaymentOptionView(parent.getContext(), null, 0),
                        optionListener, actionListener);
                break;
        }
        return viewHolder;
    }

    public void setOptionListener(OptionSelectionListener optionListener) {
        this.optionListener = optionListener;
    }

    @Override
    public int getItemViewType(int position) {
        PaymentOptionItemConfig item = getItem(position);
        // Returns the raw code. A code with no case in onCreateViewHolder gets the default holder.
        return item.getTypeInt();
    }

    public void setActionListener(PaymentLiveDataDispatcher actionListener) {
        this.actionListener = actionListener;
    }

    public void setCardListener(AnalyticsHost cardListener) {
        this.cardListener = cardListener;
    }

    // No divider when the next item is the add-new-card option
    public boolean shouldShowDivider(int position) {
        // The last item has no next index, so it always shows a divider. For a list of types
        // [2001, 2003], position 0 has no divider and position 1 has one.
        return !AppUtils2.isValidIndex(getCurrentList(), position + 1) ||
                getItem(position + 1).getTypeInt() != 2003;
    }

}
