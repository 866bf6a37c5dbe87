package unnamed;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.List;

/**
 * One product (a hotel) of an analytics e-commerce hit: its identity, list position, price and the
 * numbered custom dimensions that go with it.
 */
public class ProductData {
    public String id;
    public String name;
    public String brand;
    public String category;
    public String variant;
    public String city;
    public String couponCode;
    public String originalPrice;
    public String productId;
    public String productName;
    public String productTag;
    public String hotelId;
    public String dimension89;
    public String dimension108;
    public int position;
    public double price;
    public int quantity;
    public List<Pair<Integer, String>> customDimensions = new ArrayList<>();

    public void setCustomDimension(int index, String value) {
        customDimensions.add(new Pair<>(index, value));
    }

    public ProductInfoAdapter toProductInfo() {
        return new ProductInfoAdapter(this);
    }
}
