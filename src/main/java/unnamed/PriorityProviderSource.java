/*
 * Supplies a PriorityProvider through its single get method.
 */
package unnamed;

public interface PriorityProviderSource {
  PriorityProvider get();
}
