package unnamed;

/**
 * What onboarding knows of the user's phone or email: whether the user verified it, whether the
 * server already has it verified, and where the link came from.
 */
public class LinkState {
    private boolean verifiedByUser;
    private boolean verifiedInDb;
    private String source = "";

    public boolean isVerifiedByUser() {
        return verifiedByUser;
    }

    public void setVerifiedByUser(boolean verifiedByUser) {
        this.verifiedByUser = verifiedByUser;
    }

    public boolean isVerifiedInDb() {
        return verifiedInDb;
    }

    public void setVerifiedInDb(boolean verifiedInDb) {
        this.verifiedInDb = verifiedInDb;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
