package unnamed;

import com.google.gson.JsonElement;
/**
 * Converts an arbitrary object into a JsonElement for the offers widget.
 */
public interface OffersWidgetMapper {
    JsonElement map(Object obj);
}
