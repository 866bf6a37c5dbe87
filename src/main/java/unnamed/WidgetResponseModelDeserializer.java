package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.lormevan.consumer.api.model.OyoCashConfig;
import com.lormevan.consumer.api.model.inviteandearn.ImageWidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.LinkWidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.OyoMoneyWidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.RecentlyReferredWidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.ReferralCodeWidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.api.model.inviteandearn.TextWidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.WidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.WidgetResponseModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads an invite-and-earn widget: its own fields as they are, and each entry of "data" as the
 * config class of the widget's type; a type without one leaves the entries as plain WidgetConfig.
 */
public class WidgetResponseModelDeserializer implements JsonDeserializer<WidgetResponseModel> {

    @Override
    public WidgetResponseModel deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        if (json == null || !json.isJsonObject()) {
            return null;
        }
        JsonObject object = json.getAsJsonObject();
        WidgetResponseModel<WidgetConfig> model = new WidgetResponseModel<>();
        model.type = stringOf(object, "type");
        model.title = stringOf(object, "title");
        model.iconLink = stringOf(object, "ic_link");
        JsonElement index = object.get("index");
        model.index = index == null || index.isJsonNull() ? 0 : index.getAsInt();
        JsonElement bottomLine = object.get("bottom_line");
        model.shouldShowBottomLine = bottomLine != null && !bottomLine.isJsonNull() && bottomLine.getAsBoolean();
        JsonElement data = object.get("data");
        if (data != null && data.isJsonArray()) {
            Class<? extends WidgetConfig> configClass = configClassOf(model.type);
            List<WidgetConfig> configs = new ArrayList<>();
            JsonArray entries = data.getAsJsonArray();
            for (JsonElement entry : entries) {
                WidgetConfig config = context.deserialize(entry, configClass);
                if (config != null) {
                    configs.add(config);
                }
            }
            model.configList = configs;
        }
        return model;
    }

    static String stringOf(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static Class<? extends WidgetConfig> configClassOf(String type) {
        if (type == null) {
            return WidgetConfig.class;
        }
        switch (type) {
            case WidgetResponseModel.WidgetType.REFERRAL_CODE_WIDGET:
                return ReferralCodeWidgetConfig.class;
            case WidgetResponseModel.WidgetType.RECENT_REFERRAL_WIDGET:
                return RecentlyReferredWidgetConfig.class;
            case WidgetResponseModel.WidgetType.OYO_MONEY_WIDGET:
                return OyoMoneyWidgetConfig.class;
            case WidgetResponseModel.WidgetType.SHARE_APPS_WIDGET:
                return ShareAppsWidgetsConfig.class;
            case WidgetResponseModel.WidgetType.LINK_WIDGET:
                return LinkWidgetConfig.class;
            case WidgetResponseModel.WidgetType.TEXT_WIDGET:
                return TextWidgetConfig.class;
            case WidgetResponseModel.WidgetType.IMAGE_WIDGET:
                return ImageWidgetConfig.class;
            case WidgetResponseModel.WidgetType.INVITE_OYO_CASH:
                return OyoCashConfig.class;
            default:
                return WidgetConfig.class;
        }
    }
}
