package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lormevan.consumer.core.auth.model.LoginOption;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads a list of login options one by one, leaving out the ones of unknown type.
 */
public class LoginOptionListDeserializer implements JsonDeserializer<List<LoginOption>> {
    @Override
    public List<LoginOption> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        List<LoginOption> options = new ArrayList<>();
        if (json == null || !json.isJsonArray()) {
            return options;
        }
        for (JsonElement element : json.getAsJsonArray()) {
            LoginOption option = context.deserialize(element, LoginOption.class);
            if (option != null) {
                options.add(option);
            }
        }
        return options;
    }
}
