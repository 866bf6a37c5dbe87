package unnamed;

/**
 * One price option that HotelCbPriceItem shows as a checkbox row: its label, its total amount,
 * whether it is checked, and its position in the list, which the row reports when clicked.
 */
public class PriceOption {
    public int position;
    public boolean checked;
    public String label;
    public String totalAmount;
}
