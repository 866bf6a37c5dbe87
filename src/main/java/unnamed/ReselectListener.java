package unnamed;

/**
 * Told when the bottom navigation tab that is already open is tapped again.
 */
public interface ReselectListener {

    void onTabReselected();
}
