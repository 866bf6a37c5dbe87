package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.lormevan.consumer.search.core.request_model.BaseHotelSearchModel;

import java.lang.reflect.Type;

/**
 * Writes a hotel search model with the fields of its own class, not only those of the base type
 * it is declared as.
 */
public class BaseHotelSearchModelAdapter implements JsonSerializer<BaseHotelSearchModel> {

    @Override
    public JsonElement serialize(BaseHotelSearchModel model, Type type, JsonSerializationContext context) {
        return context.serialize(model, model.getClass());
    }
}
