/*
 * A mutable holder for three string labels, each null until assigned.
 */
package unnamed;

public class LabelTriple {
    public String primary, secondary, tertiary;
}
