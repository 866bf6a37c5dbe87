package unnamed;

/**
 * What the price details dialog shows: a title, the line-by-line breakdown, the amount and the
 * label of the balance row.
 */
public class PriceDetailsDialogModel {
    public String title;
    public String breakdown;
    public boolean showBreakdown;
    public String amountText;
    public String balanceLabel;
}
