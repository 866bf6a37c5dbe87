/*
 * getLabel never returns: throw null raises a NullPointerException on every call.
 */
package unnamed;

public class LabelSource2 {
    public String getLabel() {
        throw null;
    }
}
