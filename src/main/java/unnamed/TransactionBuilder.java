package unnamed;

import com.lormevan.lib.ga.model.TransactionInfo;

/**
 * Builder class to build a Transaction
 */
public class TransactionBuilder {
    public String category;
    public String action;
    public String label;
    public String transactionId;
    public double value;
    public String currency;
    public String clientId;
    public String productTag;

    public TransactionInfo build() {
        // The builder passes itself, so fields changed after build are not part of the call.
        return new GaTransactionInfo(this);
    }
}
