package unnamed;

/**
 * Callback that receives a single text label.
 */
public interface LabelCallback {
    void onLabel(String text);
}
