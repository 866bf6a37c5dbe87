/*
 * Read-only view of a message's visibility, expansion and selection flags, together with its
 * display model, renderer and dimensions.
 */
package unnamed;

public interface RenderableState extends ProtoMessageOrBuilder {

  boolean isVisible();

  boolean isExpanded();

  boolean isSelected();

  DisplayModel getDisplayModel();

  RendererSource getRenderer();

  DimensionSet getDimensions();
}
