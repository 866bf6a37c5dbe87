package unnamed;

/**
 * Analytics of the wallet cash screen.
 */
public class OyoCashAnalytics extends EcommerceAnalytics {
}
