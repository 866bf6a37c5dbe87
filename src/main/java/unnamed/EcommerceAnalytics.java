package unnamed;

import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.Map;

public class EcommerceAnalytics {

	private static final String HOME_ECOMMERCE_IMPRESSION_EVENT = "ecommerce_impression_event";
	private static final String HOME_ECOMMERCE_TRANSACTION_EVENT = "ecommerce_transaction_event";
	private static final String DELIMITER = "$$";

	private void sendEcommerceToHive(String name, String screen, Map<String, String> meta,
			EcommerceAction action) {
		StringBuilder key = new StringBuilder();
		key.append(name).append(DELIMITER)
				.append(screen).append(DELIMITER)
				.append(action.type).append(DELIMITER)
				.append(action.label);

		TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
		trackedJsonObject.put("meta", meta);
		Analytics.getInstance().logEvent(key.toString(), trackedJsonObject);
	}

	public void measureImpression(String screen, ProductData productData, GaDimensionMap
			dimensionMap, String list, EcommerceAction action) {

		Map<String, String> metaParams =
				GaEventHelper.buildMeasureImpressionParams(screen,
						productData,
						dimensionMap,
						list, action);

		if (metaParams == null) {
			return;
		}
		sendEcommerceToHive(HOME_ECOMMERCE_IMPRESSION_EVENT, screen, metaParams, action);
	}

	public void measureTransaction(String screen, ProductData productData, TransactionBuilder
			transactionBuilder, GaDimensionMap dimensionMap, EcommerceAction action) {
		Map<String, String> metaParams = GaEventHelper.buildMeasureTransactionParams(screen,
				productData, transactionBuilder, dimensionMap, action);

		if (metaParams == null) {
			return;
		}
		sendEcommerceToHive(HOME_ECOMMERCE_TRANSACTION_EVENT, screen, metaParams, action);
	}

	public void sendDataToAnalytics(String eventCat, String eventValue, String screenName,
				String meta, Long maValue,
				FloatSparseArray customDimens) {

		String redisKey = "";
		String eventName = redisKey;
		if (!StringUtils4.isEmpty(eventCat)) {
			eventName += eventCat + DELIMITER;
		} else {
			eventName += DELIMITER;
		}
		if (!StringUtils4.isEmpty(eventValue)) {
			eventName += eventValue + DELIMITER;
		} else {
			eventName += DELIMITER;
		}
		if (!StringUtils4.isEmpty(screenName)) {
			eventName += screenName;
		}

		TrackedJsonObject trackedJsonObject = new TrackedJsonObject();
		trackedJsonObject.put("meta", meta);
		Analytics.getInstance().logEvent(eventName, trackedJsonObject);

	}

	public void sendEvent(String eventCat, String eventValue) {
		sendEvent(eventCat, eventValue, null);
	}

	public void sendEvent(String eventCat, String eventValue, String screenName) {
		sendEvent(eventCat, eventValue, screenName, null);
	}

	public void sendEvent(String eventCat, String eventValue, String screenName, GaDimensionMap
			customDimens) {
		sendEvent(eventCat, eventValue, screenName, customDimens, null);
	}

	public void sendEvent(String eventCat, String eventValue, String screenName, GaDimensionMap
			customDimens, Long maValue) {
		sendEvent(eventCat, eventValue, screenName, customDimens, maValue, null);
	}

	public void sendEvent(String eventCat, String eventValue, String screenName, GaDimensionMap
			customDimens, Long maValue, FloatSparseArray customMetrics) {
		String meta = customDimens != null ? customDimens.toString() : "";
		GaEventTracker.sendEventInternal(eventCat, eventValue, screenName, customDimens, maValue,
				customMetrics);
		sendDataToAnalytics(eventCat, eventValue, screenName, meta, maValue, customMetrics);
	}

}
