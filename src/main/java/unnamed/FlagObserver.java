package unnamed;

/**
 * Watches the app's privacy-permission flag, which the app component shares with its event
 * coordinator.
 */
public final class FlagObserver {

    public final BooleanWrapper flag;

    public FlagObserver(BooleanWrapper flag) {
        this.flag = flag;
    }
}
