/*
 * Mutable holder for three strings, label, url and value, each null until set.
 */
package unnamed;

public class StringTriple {

    public String label;

    public String url;

    public String value;
}
