/*
 * Exposes a ProductData through the ProductInfo interface by reading its fields on every call, so
 * later changes to the wrapped object show through. A null ProductData makes every getter throw
 * NullPointerException.
 */
package unnamed;

import kotlin.Pair;

import com.lormevan.lib.ga.model.ProductInfo;

import java.util.List;

public class ProductInfoAdapter implements ProductInfo {
    public ProductData info;

    public ProductInfoAdapter(ProductData productData) {
        this.info = productData;
    }

    @Override
    public String getBrand() {
        return info.brand;
    }

    @Override
    public String getCategory() {
        return info.category;
    }

    @Override
    public String getCouponCode() {
        return info.couponCode;
    }

    @Override
    public List<Pair<Integer, String>> getCustomDimension() {
        // Returns the wrapped list itself, so callers share the same object.
        return info.customDimensions;
    }

    @Override
    public String getId() {
        return info.id;
    }

    @Override
    public String getName() {
        return info.name;
    }

    @Override
    public int getPosition() {
        return info.position;
    }

    @Override
    public double getPrice() {
        return info.price;
    }

    @Override
    public int getQuantity() {
        return info.quantity;
    }
}
