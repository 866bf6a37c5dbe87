// Stand-in for com.google.android.gms.analytics.ecommerce.ProductAction of Google Analytics, whose
// implementation isn't served here: the action ("click", "purchase", ...) a hit's products take part in.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {

    private final Map<String, String> params = new HashMap<>();

    public ProductAction(String action) {
        params.put("&pa", action);
    }

    public Map<String, String> build() {
        return new HashMap<>(params);
    }
}
