package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lormevan.consumer.widgets.expandablecontentwidget.ExpandableDataContent;

import java.lang.reflect.Type;

/**
 * Reads expandable content as the class its "type" names (ExpandableItemTypes); an unknown type
 * reads as null.
 */
public final class ExpandableDataContentDeserializer implements JsonDeserializer<ExpandableDataContent> {
    @Override
    public ExpandableDataContent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonElement type = json.getAsJsonObject().get("type");
        Class<? extends ExpandableDataContent> contentClass =
                ExpandableItemTypes.classForType(type == null || type.isJsonNull() ? null : type.getAsString());
        return contentClass == null ? null : context.deserialize(json, contentClass);
    }
}
