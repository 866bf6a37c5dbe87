package unnamed;

/** Loads the user's wallets and hands them to its callback. */
public interface WalletsTask {
    void start();
}
