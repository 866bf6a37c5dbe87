/*
 * Immutable pairing of an integer code with a text label.
 */
package unnamed;

public class LabeledId {
    public final int code;
    public final String label;

    public LabeledId(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
