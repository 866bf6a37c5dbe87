/*
 * Mutable collector of hit data: event category, action, label and value, custom dimensions and
 * metrics, and one product with its currency. build turns it into a HitBuildersInfo by passing
 * itself to GaHitBuilder. The no-argument constructor marks the hit to be sent immediately, while
 * the boolean constructor lets the caller choose.
 */
package unnamed;

import kotlin.Pair;

import com.lormevan.lib.ga.model.HitBuildersInfo;
import com.lormevan.lib.ga.model.ProductInfo;

import java.util.ArrayList;
import java.util.List;

public class HitBuilderTracker {

    public boolean sendImmediately;
    public List<Pair<Integer, String>> customDimensions = new ArrayList();
    public List<Pair<Integer, Float>> customMetrics = new ArrayList();

    public Pair<ProductInfo, String> product;

    public String category;
    public String action;
    public String label;
    public Long value;

    public TransactionBuilder tracker;
    public ProductData session;
    public boolean sampleEnabled;


    public HitBuilderTracker() {
        this(true);
    }

    public HitBuilderTracker(boolean immediate) {
        this.sendImmediately = immediate;
    }

    public HitBuildersInfo build() {
        return new GaHitBuilder(this);
    }

    /**
     * Dimensions are appended in call order, and several entries with the same index are all kept.
     */
    public void addCustomDimension(int nDpiIndex, String dimension) {
        this.customDimensions.add(new Pair(Integer.valueOf(nDpiIndex), dimension));
    }

    /**
     * Replaces any product set earlier. Only one product, paired with its currency code, is held.
     */
    public void setProduct(ProductData product, String currencyCode) {
        this.product = new Pair(product.toProductInfo(), currencyCode);
    }

    public boolean isImmediate() {
        return this.sendImmediately;
    }
}
