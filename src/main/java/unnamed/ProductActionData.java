package unnamed;

/**
 * The e-commerce action of an analytics hit (a product click, say) and the product list it came
 * from.
 */
public class ProductActionData {
    public String action;
    public String list;
}
