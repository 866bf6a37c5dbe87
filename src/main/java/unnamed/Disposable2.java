/*
 * Declares a single dispose() operation for releasing what an implementation holds.
 */
package unnamed;

public interface Disposable2 {


    void dispose();
}
