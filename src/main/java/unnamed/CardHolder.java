package unnamed;

/**
 * The texts of the payment summary card: title and subtitle, the amount with its sub-text, a
 * description and a footer.
 */
public class CardHolder {
    public String title;
    public String subtitle;
    public String amountText;
    public String amountSubtext;
    public String description;
    public String footerText;
}
