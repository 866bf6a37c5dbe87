/*
 * Builds the list of custom JSON adapters for the app's models. Each entry pairs a target Type
 * with the serializer or deserializer object to use for it. Plain model types are keyed by their
 * class. List types are keyed by a TypeToken's Type, because a class literal cannot carry the
 * element type. Some types appear twice, once with a serializer and once with a deserializer.
 */
package unnamed;

import com.google.gson.reflect.TypeToken;
import android.util.Pair;

import com.lormevan.consumer.api.model.inviteandearn.WidgetResponseModel;
import com.lormevan.consumer.bookingconfirmation.model.api.ReasonOptionItem;
import com.lormevan.consumer.bookingconfirmation.model.api.ReasonOptionItemDeserializer;
import com.lormevan.consumer.brandlanding.model.OyoWidgetConfigListDeserializer;
import com.lormevan.consumer.core.auth.model.LoginOption;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.hotel_v2.model.PolicyItems;
import com.lormevan.consumer.hotel_v2.model.api.HotelPolicyItemDeserializer;
import com.lormevan.consumer.hotel_v2.model.api.HotelPolicyItemSerializer;
import com.lormevan.consumer.oyowizard.model.TierPlanInfo;
import com.lormevan.consumer.payament.v2.models.PaymentOptionItemConfig;
import com.lormevan.consumer.payament.v2.models.PaymentPageItemConfig;
import com.lormevan.consumer.search.core.request_model.BaseHotelSearchModel;
import com.lormevan.consumer.social_login.models.AuthenticateApiResponse;
import com.lormevan.consumer.wallets.model.IWallet;
import com.lormevan.consumer.widgets.coloumwidget.ColumnContentData;
import com.lormevan.consumer.widgets.expandablecontentwidget.ExpandableDataContent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class ModelDeserializers {

    public static List<Pair<Type, Object>> getTypeAdapters() {

        // A new list and new adapter objects are built on each call, so callers do not share
        // instances between calls.
        List<Pair<Type, Object>> adapters = new ArrayList<>();
        adapters.add(new Pair<>(WidgetResponseModel.class, new WidgetResponseModelDeserializer()));
        adapters.add(new Pair<>(OyoWidgetConfig.class, new WidgetConfigAdapter()));
        adapters.add(new Pair<>(LoginOption.class, new LoginOptionDeserializer()));
        adapters.add(new Pair<>(IWallet.class, new WalletDeserializer()));
        // The anonymous TypeToken subclass captures the full generic type List<IWallet>, so this
        // entry is separate from the single IWallet entry above.
        adapters.add(new Pair<>(new TypeToken<List<IWallet>>() {
        }.getType(), new WalletListDeserializer()));
        adapters.add(new Pair<>(new TypeToken<List<OyoWidgetConfig>>() {
                                }.getType(),
                new OyoWidgetConfigListDeserializer()
        ));
        adapters.add(new Pair<>(new TypeToken<List<LoginOption>>() {
        }.getType(), new LoginOptionListDeserializer()));
        adapters.add(new Pair<>(new TypeToken<List<TierPlanInfo>>() {
                }.getType(),
                new TierPlanListDeserializer()
        ));
        // BaseHotelSearchModel and OyoWidgetConfig use objects named as adapters rather than
        // deserializers.
        adapters.add(new Pair<>(BaseHotelSearchModel.class, new BaseHotelSearchModelAdapter()));
        adapters.add(new Pair<>(AuthenticateApiResponse.class, new AuthenticateResponseDeserializer()));
        adapters.add(new Pair<>(ReasonOptionItem.class, new ReasonOptionItemDeserializer()));
        adapters.add(new Pair<>(PolicyItems.class, new HotelPolicyItemDeserializer()));
        // PolicyItems gets a second entry holding a serializer. PaymentPageItemConfig,
        // PaymentOptionItemConfig, ExpandableDataContent and ColumnContentData are paired the same
        // way below, giving 21 entries in total.
        adapters.add(new Pair<>(PolicyItems.class, new HotelPolicyItemSerializer()));
        adapters.add(new Pair<>(PaymentPageItemConfig.class, new PaymentItemDeserializer()));
        adapters.add(new Pair<>(PaymentOptionItemConfig.class, new PaymentOptionDeserializer()));
        adapters.add(new Pair<>(PaymentPageItemConfig.class, new PaymentPageItemSerializer()));
        adapters.add(new Pair<>(PaymentOptionItemConfig.class, new PaymentOptionItemSerializer()));
        adapters.add(new Pair<>(ExpandableDataContent.class, new ExpandableDataContentDeserializer()));
        adapters.add(new Pair<>(ExpandableDataContent.class, new ExpandableDataContentSerializer()));
        // For ColumnContentData the serializer is listed before the deserializer, the reverse of
        // the other pairs.
        adapters.add(new Pair<>(ColumnContentData.class, new ColumnContentSerializer()));
        adapters.add(new Pair<>(ColumnContentData.class, new ColumnContentDeserializer()));
        return adapters;
    }
}
