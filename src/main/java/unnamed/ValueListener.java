package unnamed;

/**
 * A listener for a single selected value
 */
public interface ValueListener {

    void onValueSelected(String value);
}
