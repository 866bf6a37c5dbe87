package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lormevan.consumer.auth.model.ChatAppLoginOption;
import com.lormevan.consumer.auth.model.OAuthLoginOption;
import com.lormevan.consumer.auth.model.PhoneNumberLoginOption;
import com.lormevan.consumer.auth.model.TrueCallerLoginOption;
import com.lormevan.consumer.core.auth.model.LoginOption;

import java.lang.reflect.Type;

/**
 * Reads a login option as the subclass its "type" names, the codes the subclasses' getType returns:
 * 1 phone number, 2 Truecaller, 3 chat app, 4 OAuth. Other types read as null.
 */
public class LoginOptionDeserializer implements JsonDeserializer<LoginOption> {
    @Override
    public LoginOption deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject option = json.getAsJsonObject();
        JsonElement type = option.get("type");
        if (type == null || !type.isJsonPrimitive() || !type.getAsJsonPrimitive().isNumber()) {
            return null;
        }
        switch (type.getAsInt()) {
            case 1:
                return context.deserialize(option, PhoneNumberLoginOption.class);
            case 2:
                return context.deserialize(option, TrueCallerLoginOption.class);
            case 3:
                return context.deserialize(option, ChatAppLoginOption.class);
            case 4:
                return context.deserialize(option, OAuthLoginOption.class);
            default:
                return null;
        }
    }
}
