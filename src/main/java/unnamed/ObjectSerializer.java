package unnamed;

import java.lang.reflect.Type;

/**
 * Turns a source object of the given declared type into a JsonElement2 tree.
 */
public interface ObjectSerializer<T> {

    JsonElement2 serialize(T src, Type typeOfSrc, OffersWidgetMapper context);
}
