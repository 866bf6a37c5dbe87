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
        // The wrapper reads this builder's fields live.
        return new TransactionInfoWrapper(this);
    }
}
