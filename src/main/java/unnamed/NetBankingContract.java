package unnamed;

/**
 * Presenter of the net-banking bank list.
 */
public interface NetBankingContract {

    void start();
}
