package unnamed;

import com.google.gson.JsonElement;
import java.lang.reflect.Type;

/**
 * Turns a source object of the given declared type into a JsonElement tree.
 */
public interface ObjectSerializer<T> {

    JsonElement serialize(T src, Type typeOfSrc, OffersWidgetMapper context);
}
