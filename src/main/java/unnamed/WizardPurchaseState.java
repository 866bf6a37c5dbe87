package unnamed;

/** What the wizard's purchase button shows for the selected plan. */
public class WizardPurchaseState {
    public String ctaText;
    public String ctaSubText;
    public String subtitle;
    public String name;
    public String color;
    public boolean enabled;
    /** Set when the button is for renewing members only; it is hidden for others. */
    public boolean renewalOnly;
}
