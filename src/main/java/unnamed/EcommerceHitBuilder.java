package unnamed;

import com.google.android.gms.analytics.HitBuilders;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * An ecommerce event hit: its category and action, the product, the transaction and the products
 * seen in a list, as Measurement Protocol parameters.
 */
public class EcommerceHitBuilder extends HitBuilders.HitBuilder<EcommerceHitBuilder> {
    public final String type;
    public String category;
    public String action;
    public ProductData product;
    public TransactionBuilder transaction;
    public final List<ProductData> impressions = new ArrayList<>();
    public String impressionList;

    public EcommerceHitBuilder() {
        this(null);
    }

    public EcommerceHitBuilder(String type) {
        this.type = type;
        set("&t", "event");
    }

    public EcommerceHitBuilder addImpression(ProductData productData, String listName) {
        impressions.add(productData);
        impressionList = listName;
        return this;
    }

    @Override
    public Map<String, String> build() {
        set("&ec", category);
        set("&ea", action);
        if (product != null) {
            putProduct("&pr1", product);
        }
        if (transaction != null) {
            set("&pa", transaction.action);
            set("&ti", transaction.transactionId);
            set("&tr", String.valueOf(transaction.value));
            set("&cu", transaction.currency);
            set("&cid", transaction.clientId);
        }
        if (!impressions.isEmpty()) {
            set("&il1nm", impressionList);
            for (int i = 0; i < impressions.size(); i++) {
                putProduct("&il1pi" + (i + 1), impressions.get(i));
            }
        }
        return super.build();
    }

    private void putProduct(String prefix, ProductData data) {
        set(prefix + "id", data.id);
        set(prefix + "nm", data.name);
        set(prefix + "br", data.brand);
        set(prefix + "ca", data.category);
        set(prefix + "va", data.variant);
        set(prefix + "ps", String.valueOf(data.position));
        set(prefix + "pr", String.valueOf(data.price));
        set(prefix + "qt", String.valueOf(data.quantity));
    }
}
