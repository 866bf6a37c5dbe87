/*
 * Feeds a diffed list of wrapped checkout payment options into RecyclerView rows.
 * onCreateViewHolder inflates one payment-option item binding per row. A full bind unwraps the
 * option and passes it to the holder together with the current listener. A bind that carries
 * payloads gives the holder the whole wrapped item instead. The base ListAdapter works out list
 * changes through the comparable-item diff callback passed to it in the constructor.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ListAdapter;

import com.lormevan.consumer.api.model.ComparableItem;
import com.lormevan.consumer.hotel_v2.listeners.CheckoutWidgetListener;
import com.lormevan.consumer.hotel_v2.model.bottomsheet.CheckoutExpPaymentOption;

import java.util.List;

public final class CheckoutPaymentAdapter extends ListAdapter<ComparableItem<CheckoutExpPaymentOption>, PaymentOptionViewHolder> {

    public final Context context;
    /**
     * Null until setListener is called. Each bind passes whatever this holds at that moment, and
     * the adapter does not pass a new value to rows that are already bound.
     */
    public CheckoutWidgetListener listener;

    public CheckoutPaymentAdapter(Context context) {
        super(new ComparableItemDiffCallback<ComparableItem<CheckoutExpPaymentOption>>());
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void onBindViewHolder(PaymentOptionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        ComparableItem<CheckoutExpPaymentOption> item = getItem(position);
        CheckoutExpPaymentOption checkoutExpPaymentOption = item.getData();

        holder.bind(checkoutExpPaymentOption, listener);
    }

    @Override
    public void onBindViewHolder(PaymentOptionViewHolder holder, int index, List<Object> list) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(list, "payloads");
        // Payloads are non-empty when a diff reports a partial change. Every other case goes to
        // the base method, which runs the full two-argument bind.
        if(!AppUtils2.isNullOrEmptyCollection(list) && AppUtils2.isValidIndex(list, 0)) {
             ComparableItem<CheckoutExpPaymentOption> item = getItem(index);
             holder.bindPayload(item);
        }
        else {
            super.onBindViewHolder(holder, index, list);
        }
    }

    @Override
    public PaymentOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        PaymentOptionItemBinding itemBinding = PaymentOptionItemBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(itemBinding, "inflate(LayoutInflater.from(context))");
        // The row is inflated without its parent, so its root has no layout params; it gets
        // match-parent width (-1) and wrap-content height (-2).
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(-1, -2);
        itemBinding.getRoot().setLayoutParams(layoutParams);
        return new PaymentOptionViewHolder(itemBinding);
    }

    public final void setListener(CheckoutWidgetListener checkoutWidgetListener) {
        this.listener = checkoutWidgetListener;
    }
}
