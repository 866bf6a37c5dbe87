package unnamed;

/**
 * Converts an arbitrary object into a JsonElement2 for the offers widget.
 */
public interface OffersWidgetMapper {
    JsonElement2 map(Object obj);
}
