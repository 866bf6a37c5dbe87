package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lormevan.consumer.userrating.UploadImageItemData;

import java.lang.reflect.Type;

/**
 * Gson's adapter for the feedback upload's items: an UploadableItem is written with its own
 * fields and read back as the picked image it is (UploadImageItemData).
 */
public class ImageItemTypeAdapter implements JsonSerializer<UploadableItem>, JsonDeserializer<UploadableItem> {

    @Override
    public JsonElement serialize(UploadableItem item, Type type, JsonSerializationContext context) {
        return context.serialize(item, item.getClass());
    }

    @Override
    public UploadableItem deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return context.deserialize(json, UploadImageItemData.class);
    }
}
