package unnamed;

/**
 * Called with the index of the tab that was chosen.
 */
public interface TabSelectionListener {
    void onPositionSelected(final int p0);
}
