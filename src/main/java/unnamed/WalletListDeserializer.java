/*
 * A Gson deserializer that has the context deserialize each element of a JSON array as IWallet and
 * collects the non-null results in order.
 */
package unnamed;

import com.google.gson.JsonDeserializer;

import com.google.gson.JsonDeserializationContext;

import com.google.gson.JsonElement;

import com.google.gson.JsonArray;

import com.google.gson.JsonParseException;
import com.lormevan.consumer.wallets.model.IWallet;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class WalletListDeserializer implements JsonDeserializer<List<IWallet>> {
    @Override
    public List<IWallet> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        final ArrayList<IWallet> wallets = new ArrayList<>();
        // Any element that is not an array makes getAsJsonArray throw an IllegalStateException.
        final JsonArray values = json.getAsJsonArray();
        for (int i = 0, size = values.size(); i < size; i++) {
            IWallet wallet = (IWallet) context.deserialize(values.get(i),
                    IWallet.class
            );
            // Elements that come back null are skipped, so the list can be shorter than the array.
            if (wallet != null) {
                wallets.add(wallet);
            }
        }
        return wallets;
    }
}
