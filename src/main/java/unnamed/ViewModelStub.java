/*
 * Subclass of EcommerceAnalytics that adds no members or behaviour of its own.
 */
package unnamed;

public class ViewModelStub extends EcommerceAnalytics {
}
