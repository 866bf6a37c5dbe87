package unnamed;

/** Told when a widget's wait is over, for example when a timed subscription offer runs out. */
public interface TimeoutListener {
    void onTimeout();
}
