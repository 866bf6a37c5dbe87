/*
 * Mutable pair of strings; both fields start as null until assigned.
 */
package unnamed;

public class StringPair {

    public String first;
    public String second;
}
