/*
 * Callbacks for wizard CTA clicks at order, page and screen level, and for login status with a
 * notification value.
 */
package unnamed;

public interface WizardEventListener {
    void onCtaClicked(int orderIndex, String buttonCtaText, String label);
    void onPageCtaClicked(int orderIndex, int pageIndex, String buttonCtaText, String label);
    void onScreenCtaClicked(int orderIndex, int pageIndex, String buttonCtaText, String screenName);
    void onLoginStatusChanged(boolean isLogin, int notificationEnabled);
}
