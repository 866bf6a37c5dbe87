/*
 * Presents a TransactionBuilder as a TransactionInfo by reading its fields on each call. It
 * returns action as action, label as coupon code, category as id, currency as product action list,
 * value as revenue and transactionId as affiliation.
 */
package unnamed;

import com.lormevan.lib.ga.model.TransactionInfo;

public class TransactionInfoWrapper implements TransactionInfo{

    public TransactionBuilder wrapped;

    public TransactionInfoWrapper(TransactionBuilder wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public String getAction() {
        return wrapped.action;
    }

    @Override
    public String getCouponCode() {
        return wrapped.label;
    }

    @Override
    public String getId() {
        return wrapped.category;
    }

    @Override
    public String getProductActionList() {
        return wrapped.currency;
    }

    @Override
    public double getRevenue() {
        return wrapped.value;
    }

    @Override
    public String getTransactionAffiliation() {
        return wrapped.transactionId;
    }
}
