/*
 * Base RecyclerView holder for payment page items; subclasses bind a full item or apply a partial
 * update carried by a payload object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;

public abstract class PaymentPageViewHolder extends RecyclerView.ViewHolder {
    public PaymentPageViewHolder(View view) {
        super(view);
        // The null check runs after super because the super constructor call must come first in
        // Java.
        Intrinsics.checkNotNullParameter(view, "itemView");
    }

    public abstract void bindItem(PaymentPageItemConfig paymentPageItemConfig);

    public abstract void bindItemWithPayloads(PaymentPageItemConfig paymentPageItemConfig, Object obj);
}
