/*
 * Gives access to a Provider3 model through a single getter.
 */
package unnamed;

public interface Holder {
    Provider3 getModel();
}
