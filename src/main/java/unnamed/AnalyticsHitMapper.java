/*
 * Turns a HitBuildersInfo description into the parameter map of a Google Analytics hit. toHitMap
 * picks a screen-view or event builder and copies whichever optional fields are non-null. It then
 * adds ecommerce product, product action and impression data through ProductMapper and
 * TransactionMapper, followed by custom dimensions, custom metrics and the non-interaction flag,
 * before building.
 */
package unnamed;

import kotlin.Pair;

import com.google.android.gms.analytics.HitBuilders.EventBuilder;
import com.google.android.gms.analytics.HitBuilders.HitBuilder;
import com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.lormevan.lib.ga.model.HitBuildersInfo;
import com.lormevan.lib.ga.model.ProductInfo;

import java.util.Map;

public class AnalyticsHitMapper {

	/**
	 * Read on every toHitMap call, so changes to this public field affect the next map built.
	 */
	public HitBuildersInfo hitInfo;

	public AnalyticsHitMapper(HitBuildersInfo hitInfo) {
		this.hitInfo = hitInfo;
	}

	public Map<String, String> toHitMap() {
		HitBuilder hitBuilder;
		// Screen views take only campaign data. Label, category, action and value apply only to
		// event hits, and each is skipped when null.
		if (this.hitInfo.isScreenView()) {
			hitBuilder = new ScreenViewBuilder();
			if (this.hitInfo.getCampaignDataUrl() != null) {
				((ScreenViewBuilder) hitBuilder).setCampaignParamsFromUrl(this.hitInfo
					.getCampaignDataUrl());
			}
		}
		else {
			EventBuilder eventHitBuilder = new EventBuilder();
			hitBuilder = eventHitBuilder;
			if (this.hitInfo.getLabel() != null) {
				eventHitBuilder.setLabel(this.hitInfo.getLabel());
			}
			if (this.hitInfo.getCategory() != null) {
				eventHitBuilder.setCategory(this.hitInfo.getCategory());
			}
			if (this.hitInfo.getAction() != null) {
				eventHitBuilder.setAction(this.hitInfo.getAction());
			}
			if (this.hitInfo.getValue() != null) {
				eventHitBuilder.setValue(this.hitInfo.getValue());
			}
		}
		// Either mapper may return null, and that part is then left out of the hit.
		Product product = new ProductMapper(this.hitInfo.getProductInfoImp()).toProduct();
		ProductAction productAction = new TransactionMapper(this.hitInfo.getTransactionInfoImp()).toProductAction();
		if (product != null) {
			hitBuilder.addProduct(product);
		}
		if (productAction != null) {
			hitBuilder.setProductAction(productAction);
		}

		if (this.hitInfo.getProductImpression() != null) {
			// The impression pair is read as product info first and list name second.
			ProductInfo productInfo =
				(ProductInfo) this.hitInfo.getProductImpression().getFirst();
			String list = (String) this.hitInfo.getProductImpression().getSecond();
			hitBuilder.addImpression(new ProductMapper(productInfo).toProduct(), list);
		}

		if (this.hitInfo.getCustomDimension() != null) {
			// Each pair sets one custom dimension: the first element is the index and the second
			// is the value.
			for (Pair<Integer, String> item : this.hitInfo.getCustomDimension()) {
				hitBuilder.setCustomDimension(item.getFirst(), item.getSecond());
			}
		}

		if (this.hitInfo.getCustomMetric() != null) {
			for (Pair<Integer, Float> metric : this.hitInfo.getCustomMetric()) {
				hitBuilder.setCustomMetric(metric.getFirst(), metric.getSecond());
			}
		}

		hitBuilder.setNonInteraction(hitInfo.isNonInteractiveEvent());

		// build is called on the concrete builder chosen at the top, since that choice decides
		// which hit type the map describes.
		if (hitBuilder instanceof ScreenViewBuilder) {
			return ((ScreenViewBuilder) hitBuilder).build();
		}
		else {
			return ((EventBuilder) hitBuilder).build();
		}
	}
}
