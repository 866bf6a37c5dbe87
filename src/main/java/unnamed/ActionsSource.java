/*
 * Exposes a CtaSelectionListener through getModel to whoever holds the implementation.
 */
package unnamed;

public interface ActionsSource {
  CtaSelectionListener getModel();
}
