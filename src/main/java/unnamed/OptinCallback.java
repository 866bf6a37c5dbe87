package unnamed;

/**
 * Hears the opt-in view's toggle changes.
 */
public interface OptinCallback extends StateChangeListener {
}
