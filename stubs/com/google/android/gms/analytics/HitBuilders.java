// Stand-in for com.google.android.gms.analytics.HitBuilders of Google Analytics (play-services-analytics;
// its implementation, play-services-analytics-impl, isn't served here). The builders make the hit's
// parameter map as the Measurement Protocol names them; no tracker sends it anywhere.
package com.google.android.gms.analytics;

import android.net.Uri;

import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HitBuilders {

    /** Campaign parameters of a URL's query and the hit parameters they set. */
    private static final String[][] CAMPAIGN = {
            {"utm_source", "&cs"}, {"utm_medium", "&cm"}, {"utm_campaign", "&cn"},
            {"utm_term", "&ck"}, {"utm_content", "&cc"}, {"utm_id", "&ci"}, {"gclid", "&gclid"}};

    public static class HitBuilder<T extends HitBuilder<T>> {
        private final Map<String, String> params = new HashMap<>();
        private final Map<String, List<Product>> impressions = new LinkedHashMap<>();
        private ProductAction productAction;

        protected HitBuilder() {
        }

        @SuppressWarnings("unchecked")
        public final T set(String name, String value) {
            if (name != null) {
                params.put(name, value);
            }
            return (T) this;
        }

        public T setCustomDimension(int index, String dimension) {
            return set("&cd" + index, dimension);
        }

        public T setCustomMetric(int index, float metric) {
            return set("&cm" + index, Float.toString(metric));
        }

        public T setNonInteraction(boolean nonInteraction) {
            return set("&ni", nonInteraction ? "1" : "0");
        }

        /** Reads the utm_ parameters of a campaign URL into the hit. */
        public T setCampaignParamsFromUrl(String url) {
            Uri uri = Uri.parse(url);
            for (String[] param : CAMPAIGN) {
                String value = uri.isHierarchical() ? uri.getQueryParameter(param[0]) : null;
                if (value != null) {
                    set(param[1], value);
                }
            }
            return set("&dl", url);
        }

        /** Products carry no fields here, so they add no parameters. */
        @SuppressWarnings("unchecked")
        public T addProduct(Product product) {
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T setProductAction(ProductAction action) {
            productAction = action;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T addImpression(Product product, String impressionList) {
            if (product != null) {
                String list = impressionList == null ? "" : impressionList;
                List<Product> listed = impressions.get(list);
                if (listed == null) {
                    listed = new ArrayList<>();
                    impressions.put(list, listed);
                }
                listed.add(product);
            }
            return (T) this;
        }

        public Map<String, String> build() {
            Map<String, String> hit = new HashMap<>(params);
            if (productAction != null) {
                hit.putAll(productAction.build());
            }
            int list = 1;
            for (String name : impressions.keySet()) {
                hit.put("&il" + list++ + "nm", name);
            }
            return hit;
        }
    }

    public static class ScreenViewBuilder extends HitBuilder<ScreenViewBuilder> {
        public ScreenViewBuilder() {
            set("&t", "screenview");
        }
    }

    public static class EventBuilder extends HitBuilder<EventBuilder> {
        public EventBuilder() {
            set("&t", "event");
        }

        public EventBuilder setCategory(String category) {
            return set("&ec", category);
        }

        public EventBuilder setAction(String action) {
            return set("&ea", action);
        }

        public EventBuilder setLabel(String label) {
            return set("&el", label);
        }

        public EventBuilder setValue(long value) {
            return set("&ev", Long.toString(value));
        }
    }
}
