/*
 * Gives access to an item's pending payment mode and transaction data.
 */
package unnamed;

public interface PendingPaymentItem {
    public String getPendingPaymentMode();

    public PendingTxnData getPendingTxnData();

    public void setPendingTxnData(PendingTxnData pendingTxnData);
}
