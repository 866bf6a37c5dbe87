package unnamed;

/**
 * Actions of the payment modes page for its host.
 */
public interface NetBankingListener {

    /** The page's views are ready for data. */
    void notifyViewReady();
}
