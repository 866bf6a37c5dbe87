package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;

import com.lormevan.consumer.widgets.coloumwidget.ColumnContentData;

import java.lang.reflect.Type;

public final class ColumnContentDeserializer implements JsonDeserializer<ColumnContentData> {
    @Override
    public ColumnContentData deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonElement typeElement;
        String str = null;
        JsonObject jsonObject = jsonElement == null ? null : jsonElement.getAsJsonObject();
        if (!(jsonObject == null || (typeElement = jsonObject.get("type")) == null)) {
            str = typeElement.isJsonPrimitive() ? typeElement.getAsString() : null;
        }
        Class<? extends ColumnContentData> columnDataClass = ColumnDataResolver.getColumnDataClass(str);
        if (columnDataClass == null) {
            return null;
        }
        if (jsonDeserializationContext == null) {
            return null;
        }
        return (ColumnContentData) jsonDeserializationContext.deserialize(jsonElement, columnDataClass);
    }
}
