/*
 * Holds one int, fixed at construction, behind IntValueProvider.
 */
package unnamed;

public class IntValueHolder implements IntValueProvider {

    public final int value;

    public IntValueHolder(int value) {
        this.value = value;
    }

    @Override
    public int getValue() {
        return value;
    }
}
