/*
 * Gson serializer that gets a concrete class for the content's type from ColumnDataResolver, casts
 * the content to it and lets the serialization context serialize the cast object. A null content
 * passes a null type to the resolver, and content that is not an instance of the found class makes
 * Class.cast throw ClassCastException.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lormevan.consumer.widgets.coloumwidget.ColumnContentData;

import java.lang.reflect.Type;

public final class ColumnContentSerializer implements JsonSerializer<ColumnContentData> {

    @Override
    public JsonElement serialize(ColumnContentData content, Type type, JsonSerializationContext mapper) {
        Class clazz = ColumnDataResolver.getColumnDataClass(content == null ? null : content.getType());
        ColumnContentData cast = clazz == null ? null : (ColumnContentData) clazz.cast(content);
        return mapper != null
                ? mapper.serialize(cast) : null;
    }
}
