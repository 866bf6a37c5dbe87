package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lormevan.consumer.oyocash.model.OyoCashWalletInfo;
import com.lormevan.consumer.wallets.model.IWallet;

import java.lang.reflect.Type;

/**
 * Reads a wallet as the one wallet model the app has, OyoCashWalletInfo; JSON null gives null.
 */
public class WalletDeserializer implements JsonDeserializer<IWallet> {
    @Override
    public IWallet deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        return context.deserialize(json, OyoCashWalletInfo.class);
    }
}
