/*
 * Supplies a text label through a single getter.
 */
package unnamed;

public interface LabelSource {
    String getLabel();
}
