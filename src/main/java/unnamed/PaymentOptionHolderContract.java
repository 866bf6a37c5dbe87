/*
 * Contract adding nothing beyond WidgetMatcher, for payment option holders.
 */
package unnamed;

public interface PaymentOptionHolderContract extends WidgetMatcher {
}
