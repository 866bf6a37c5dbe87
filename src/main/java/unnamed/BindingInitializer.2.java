package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Builds the view binding for NetBankingViewHolder on first access and wires its option list to
 * the holder's adapter.
 */
public final class BindingInitializer extends Lambda<PaymentPageOptionBinding> implements Function0<PaymentPageOptionBinding> {

    public final View itemView;
    public final NetBankingViewHolder viewHolder;

    public BindingInitializer(View itemView, NetBankingViewHolder viewHolder) {
        super(0);
        this.itemView = itemView;
        this.viewHolder = viewHolder;
    }

    @Override
    public final PaymentPageOptionBinding invoke() {
        PaymentPageOptionBinding binding = PaymentPageOptionBinding.bind(itemView);
        RecyclerView optionList = binding.optionList;
        // The null check keeps binding usable on a layout without the option list.
        if (optionList != null) {
            RecyclerView list1 = optionList;
            list1.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), RecyclerView.VERTICAL, false));
            list1.setAdapter(viewHolder.itemAdapter);
        }

        return binding;
    }
}
