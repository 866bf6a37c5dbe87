/*
 * Reports through matches whether it accepts a string, and handles a referral share wrapper.
 */
package unnamed;

public interface WidgetActionListener {
    boolean matches(String str);

    void handle(ReferralShareWrapper referralShareWrapper);
}
