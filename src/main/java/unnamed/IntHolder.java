package unnamed;

/**
 * Filter value holding a single int.
 */
public class IntHolder extends BaseFilterValue {

    public int value;

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
