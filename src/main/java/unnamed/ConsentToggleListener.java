package unnamed;

/**
 * Hears a consent row: its checkbox being toggled (and its default state when bound), and the
 * CTA links in its text.
 */
public interface ConsentToggleListener extends ConsentActionListener {
    void onConsentToggled(boolean checked);
}
