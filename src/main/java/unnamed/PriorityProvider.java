/*
 * Subclasses supply a priority as a boxed Integer.
 */
package unnamed;

public abstract class PriorityProvider {
  public abstract Integer getPriority();
}
