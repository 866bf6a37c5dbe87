package unnamed;

/**
 * What the membership purchase button shows: the price, the struck-out price, a description and
 * the text colour.
 */
public class PurchaseButtonData {
    public String price;
    public String strikenPrice;
    public String description;
    public String textColor;
}
