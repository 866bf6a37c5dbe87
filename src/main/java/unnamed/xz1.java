/*
 * Declares a final subclass whose only constructor passes false to its superclass constructor.
 */
package unnamed;

public final class xz1 extends dv3<z27> {

    public xz1() {
        super(false);
    }
}
