/*
 * Gson deserializer that picks the concrete ColumnContentData subclass from the JSON "type" field
 * through ColumnDataResolver. It then lets the context deserialize the same JSON as that class.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;

import com.lormevan.consumer.widgets.coloumwidget.ColumnContentData;

import java.lang.reflect.Type;

public final class ColumnContentDeserializer implements JsonDeserializer<ColumnContentData> {
    @Override
    public ColumnContentData deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        JsonElement typeElement;
        String columnType = null;
        // A null element leaves the type null, while a non-object element makes getAsJsonObject
        // throw.
        JsonObject jsonObject = json == null ? null : json.getAsJsonObject();
        if (!(jsonObject == null || (typeElement = jsonObject.get("type")) == null)) {
            // Only a primitive "type" is read as a string; arrays, objects and JSON null give no
            // type.
            columnType = typeElement.isJsonPrimitive() ? typeElement.getAsString() : null;
        }
        Class<? extends ColumnContentData> columnDataClass = ColumnDataResolver.getColumnDataClass(columnType);
        // An unresolved type or a missing context yields null instead of an error.
        if (columnDataClass == null) {
            return null;
        }
        if (context == null) {
            return null;
        }
        return (ColumnContentData) context.deserialize(json, columnDataClass);
    }
}
