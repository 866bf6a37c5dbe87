package unnamed;

/**
 * A single int that lambdas can fill in and read (like Kotlin's Ref.IntRef).
 */
public class IntHolder {

    public int value;

    public int getValue() {
        return this.value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
