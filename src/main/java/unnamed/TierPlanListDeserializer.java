/*
 * Gson deserializer that turns a JSON array of rows into a list of TierPlanInfo subtypes. It
 * chooses each row's class from its type field and lets the context parse the row into that class.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import com.google.gson.JsonParseException;
import com.lormevan.consumer.oyowizard.model.TierPlanAvailabilityInfo;
import com.lormevan.consumer.oyowizard.model.TierPlanCouponInfo;
import com.lormevan.consumer.oyowizard.model.TierPlanInfo;
import com.lormevan.consumer.oyowizard.model.TierPlanTextInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TierPlanListDeserializer implements JsonDeserializer<List<TierPlanInfo>> {
  @Override
  public List<TierPlanInfo> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
    List<TierPlanInfo> tierPlanCardDetailsWidgetDataList = new ArrayList<>();
    JsonArray jsonArray = json.getAsJsonArray();
    int size = jsonArray.size();
    for (int i = 0; i < size; i++) {
      // Each element must be an object with a string type field; the matching below ignores case.
      String type = jsonArray.get(i).getAsJsonObject().get("type").getAsString();
      TierPlanInfo tierPlanInfo = null;

      if (("row.availability").equalsIgnoreCase(type)) {
        tierPlanInfo = (TierPlanInfo) context.deserialize(jsonArray.get(i), TierPlanAvailabilityInfo.class);
      } else if ("row.text".equalsIgnoreCase(type)) {
        tierPlanInfo = (TierPlanInfo) context.deserialize(jsonArray.get(i), TierPlanTextInfo.class);

      } else if (("row.coupons").equalsIgnoreCase(type)) {
        tierPlanInfo = (TierPlanInfo) context.deserialize(jsonArray.get(i), TierPlanCouponInfo.class);
      }
      // Rows whose type matches none of the three names are dropped, so [row.text, row.other,
      // ROW.COUPONS] yields two items in input order.
      if (tierPlanInfo != null) {
        tierPlanCardDetailsWidgetDataList.add(tierPlanInfo);
      }
    }
    return tierPlanCardDetailsWidgetDataList;
  }
}
