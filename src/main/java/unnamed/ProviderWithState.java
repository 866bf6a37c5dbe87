/*
 * Extends ScreenEvents with one getter that returns a RenderState.
 */
package unnamed;

public interface ProviderWithState extends ScreenEvents {
  RenderState getRenderState();
}
