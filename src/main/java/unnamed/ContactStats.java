package unnamed;

/**
 * Counts of the phone's contacts for the referral page: all of them, those already on the app,
 * the new ones, those invited and those left to invite, and whether WhatsApp can be used.
 */
public class ContactStats {
    public int totalCount;
    public int existingCount;
    public int newCount;
    public int invitedCount;
    public int remainingCount;
    public boolean whatsAppAvailable;
}
