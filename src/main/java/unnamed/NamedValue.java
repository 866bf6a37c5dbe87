/*
 * Pair of final name and value strings, carried as a kind of ResultData.
 */
package unnamed;

public class NamedValue extends ResultData {
    public final String name;
    public final String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
