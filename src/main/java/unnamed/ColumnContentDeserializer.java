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
        JsonObject jsonObject = jsonElement == null ? null : jsonElement.i();
        if (!(jsonObject == null || (typeElement = jsonObject.w("type")) == null)) {
            str = typeElement.m();
        }
        Class<? extends ColumnContentData> columnDataClass = ColumnDataResolver.getColumnDataClass(str);
        if (columnDataClass == null) {
            return null;
        }
        if (jsonDeserializationContext == null) {
            return null;
        }
        return (ColumnContentData) jsonDeserializationContext.a(jsonElement, columnDataClass);
    }
}
