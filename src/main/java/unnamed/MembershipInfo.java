package unnamed;

/**
 * The user's membership as the account screen shows it: status, plan, end date and the renewal
 * call to action.
 */
public class MembershipInfo {
    public String subscriptionStatus;
    public boolean renewable;
    public String renewTitle;
    public String mainPgCtaText;
    public String renewCtaUrl;
    public String membershipId;
    public String planType;
    public String theme;
    public String endDate;
    public String currentPlan;
}
