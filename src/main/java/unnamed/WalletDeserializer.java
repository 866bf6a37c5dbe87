package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lormevan.consumer.api.model.WalletInfo;
import com.lormevan.consumer.oyocash.model.OyoCashWalletInfo;
import com.lormevan.consumer.wallets.model.IWallet;

import java.lang.reflect.Type;

/**
 * Reads a wallet by its wallet_type: the money wallet ("oyo_money") as WalletInfo, whose balance is its
 * expiring and non-expiring parts, and the others as OyoCashWalletInfo; JSON null gives null.
 */
public class WalletDeserializer implements JsonDeserializer<IWallet> {
    @Override
    public IWallet deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        JsonElement type = json.isJsonObject() ? json.getAsJsonObject().get("wallet_type") : null;
        boolean money = type != null && type.isJsonPrimitive() && "oyo_money".equals(type.getAsString());
        return context.deserialize(json, money ? WalletInfo.class : OyoCashWalletInfo.class);
    }
}
