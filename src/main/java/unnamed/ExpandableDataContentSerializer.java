/*
 * A Gson serializer that picks a concrete class for an ExpandableDataContent from its type value
 * through ExpandableItemTypes and serializes it through the context.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lormevan.consumer.widgets.expandablecontentwidget.ExpandableDataContent;

import java.lang.reflect.Type;

public final class ExpandableDataContentSerializer implements JsonSerializer<ExpandableDataContent> {

    @Override
    public JsonElement serialize(ExpandableDataContent expandableDataContent, Type t,
                                  JsonSerializationContext context) {
        // A null content object or an unknown type gives a null class, so null is serialized.
        Class type = ExpandableItemTypes.classForType(expandableDataContent == null ? null : expandableDataContent.getType());
        // If the content is not an instance of the class its type maps to, cast throws
        // ClassCastException.
        ExpandableDataContent contentType = type == null ? null : (ExpandableDataContent) type.cast(expandableDataContent);
        return context != null ? context.serialize(contentType) : null;
    }
}
