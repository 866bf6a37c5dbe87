/*
 * Holds a name and a count, which plain getters expose.
 */
package unnamed;

public class LabeledValue extends BaseFragment3 {

    public String name;
    public int count;

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
