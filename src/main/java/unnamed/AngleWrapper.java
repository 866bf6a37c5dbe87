/*
 * Holds one string and prints it in angle brackets, so "x" prints as "<x>".
 */
package unnamed;

public final class AngleWrapper {
    public final String value;

    public AngleWrapper(String value) {
        this.value = value;
    }

    public String toString() {
        return "<" + this.value + '>';
    }
}
