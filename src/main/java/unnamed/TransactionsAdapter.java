package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.oyocash.model.OyoCashTransaction;
import com.lormevan.consumer.oyocoin.model.IndividualTransactions;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists coin transactions, one row each with its title, date and amount; debits are shown with a
 * minus sign, everything else with a plus.
 */
public final class TransactionsAdapter extends RecyclerView.Adapter<TransactionsAdapter.TransactionViewHolder> {
    public List<IndividualTransactions> transactions;

    public TransactionsAdapter(List<IndividualTransactions> transactions) {
        this.transactions = transactions;
    }

    public final void setTransactions(List<IndividualTransactions> transactions) {
        this.transactions = transactions;
        notifyDataSetChanged();
    }

    /** The cash wallet's transactions, shown in the same rows as coin transactions. */
    public final void setItems(List<OyoCashTransaction> items) {
        List<IndividualTransactions> rows = new ArrayList<>();
        if (items != null) {
            for (OyoCashTransaction item : items) {
                rows.add(new IndividualTransactions(item.type, item.amount, item.createdAt, item.title));
            }
        }
        setTransactions(rows);
    }

    @Override
    public int getItemCount() {
        return transactions == null ? 0 : transactions.size();
    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransactionViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_coin_transaction, parent, false));
    }

    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        holder.bind(transactions.get(position));
    }

    public static final class TransactionViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleText;
        public final TextView dateText;
        public final TextView amountText;

        public TransactionViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.transaction_title);
            dateText = itemView.findViewById(R.id.transaction_date);
            amountText = itemView.findViewById(R.id.transaction_amount);
        }

        public final void bind(IndividualTransactions transaction) {
            titleText.setText(transaction.getTitle());
            dateText.setText(transaction.getCreatedAt());
            Double amount = transaction.getAmount();
            if (amount == null) {
                amountText.setText(null);
                return;
            }
            String sign = "debit".equalsIgnoreCase(transaction.getType()) ? "-" : "+";
            amountText.setText(sign + NumberFormat.getInstance().format(Math.abs(amount)));
        }
    }
}
