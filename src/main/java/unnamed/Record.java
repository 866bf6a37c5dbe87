/*
 * Plain mutable holder of a name, a description and a count, all public fields.
 */
package unnamed;

public class Record {
    public String description;
    public String name;
    public int count;
}
