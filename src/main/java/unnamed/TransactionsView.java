package unnamed;

import com.lormevan.consumer.oyocash.model.OyoCashTransaction;

import java.util.List;

/** Shows the cash wallet's transactions, or a message code ("ERROR", "NO_TRANSACTIONS") instead. */
public interface TransactionsView {
    void showTransactions(List<OyoCashTransaction> transactions);

    void showMessage(String message);
}
