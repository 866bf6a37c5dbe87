/*
 * Assembles Google Analytics hit parameters for screen views and for ecommerce impressions and
 * transactions. Each ecommerce path fills a GaDimensionMap with the screen name under dimension
 * 130. Through addProductData it adds the hotel id under 1 and its string id under 197.
 * addCustomDimensions then adds the user contact under 42 and copies every entry onto the hit
 * builder, which GaEventTracker turns into the parameter map. A caller's map is modified in place.
 */
package unnamed;

import android.text.TextUtils;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.Map;

public class GaEventHelper {
    public static void sendScreenEvent(String screen, String entryPoint) {
        ScreenViewBuilder hitBuilder = new ScreenViewBuilder();
        hitBuilder.entryPoint = entryPoint;
        GaEventTracker.setSessionAndBuildParams(screen, hitBuilder);
    }

    public static void addProductData(ProductData hitBuilder, GaDimensionMap eventData) {
        // If either argument is missing there is nothing to record; an empty hotel id also leaves
        // both the map and the product untouched.
        if (hitBuilder == null || eventData == null) {
            return;
        }

        String hotelId = (String) eventData.get(1);
        if (!TextUtils.isEmpty(hotelId)) {
            hitBuilder.setCustomDimension(1, hotelId);
            hitBuilder.setCustomDimension(197, String.valueOf(AppDataProviderHolder.INSTANCE.getDataProvider().getStringId(hotelId)));
            hitBuilder.hotelId = hotelId;
        }
    }

    public static void addCustomDimensions(EcommerceHitBuilder hitBuilder, GaDimensionMap eventData) {
        eventData.putNonNullValue(42, String.valueOf(AppDataProviderHolder.INSTANCE.getDataProvider().getUserContact()));
        // Values are passed through String.valueOf, so a non-String entry is sent as its text
        // form.
        for (int index = 0; index < eventData.size(); index++) {
            hitBuilder.setCustomDimension(eventData.keyAt(index), String.valueOf(eventData.valueAt(index)));
        }
    }

    public static Map<String, String> buildMeasureImpressionParams(String screenName, ProductData productData, GaDimensionMap eventData, String clientId, EcommerceEvent ecommerceEvent) {
        if (eventData == null) {
            eventData = new GaDimensionMap();
        }
        eventData.putNonNullValue(130, screenName);
        addProductData(productData, eventData);
        // ecommerceEvent is dereferenced without a check, so it must not be null.
        EcommerceHitBuilder hitBuilder = new EcommerceHitBuilder(ecommerceEvent.type);
        hitBuilder.category = ecommerceEvent.category;
        hitBuilder.action = ecommerceEvent.action;
        hitBuilder.addImpression(productData, clientId);
        addCustomDimensions(hitBuilder, eventData);
        if (GaEventTracker.isDebugLogging(hitBuilder)) {
            DebugLogger2.logWithTag("GAevents", "Ecommerce MeasureImpression: screenName: " + screenName + "\nProduct : " + productData + "\nProduct Info Local : " + ConfigCopier.toJson(productData) + "Builder category:" + ecommerceEvent.category + " Builder action:" + ecommerceEvent.action);
            GaEventTracker.buildDebugString(eventData);
        }

        return GaEventTracker.setSessionAndBuildParams(screenName, hitBuilder);
    }

    public static Map<String, String> buildMeasureTransactionParams(String screenName, ProductData productData,
                                                                    TransactionBuilder transactionBuilder, GaDimensionMap eventData, EcommerceEvent ecommerceEvent) {
        if (eventData == null) {
            eventData = new GaDimensionMap();
        }

        eventData.putNonNullValue(130, screenName);
        addProductData(productData, eventData);
        transactionBuilder.clientId = getStoredClientId();
        // productData is written to only when the transaction has a tag, so it may be null only
        // for untagged transactions.
        if (!TextUtils.isEmpty(transactionBuilder.productTag)) {
            productData.productTag = transactionBuilder.productTag;
        }
        EcommerceHitBuilder hitBuilder = new EcommerceHitBuilder();
        hitBuilder.product = productData;
        hitBuilder.action = ecommerceEvent.action;
        hitBuilder.category = ecommerceEvent.category;
        hitBuilder.transaction = transactionBuilder;
        // Logging here runs before addCustomDimensions, so the debug dump does not yet contain
        // dimension 42, unlike the impression path.
        if (GaEventTracker.isDebugLogging(hitBuilder)) {
            DebugLogger2.logWithTag("GAevents", "Ecommerce measureTransaction: screenName: " + screenName + "\nProduct Info Local : " + ConfigCopier.toJson(productData) + "\nTransaction Info Local : " + ConfigCopier.toJson(transactionBuilder) + " Builder category:" + ecommerceEvent.category + " Builder action:" + ecommerceEvent.action);
            GaEventTracker.buildDebugString(eventData);
        }
        addCustomDimensions(hitBuilder, eventData);

        // The currency is stored as a session parameter before setSessionAndBuildParams runs.
        GaEventTracker.setSessionParam("&cu", "INR");
        return GaEventTracker.setSessionAndBuildParams(screenName, hitBuilder);
    }

    public static String getStoredClientId() {
        String clientId = AppPreferences.getClientId();
        if (!TextUtils.isEmpty(clientId)) {
            final long storedTimeStamp = AppPreferences.getClientIdTimestamp();
            // A stored client id expires after 12 hours.
            if ((System.currentTimeMillis() - storedTimeStamp) > (12 * 60 * 60 * 1000)) {
                clientId = "";
                BackgroundExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        AppPreferences.setClientId("");
                    }
                });
            }
        }
        return clientId;
    }

}
