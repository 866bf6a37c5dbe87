package unnamed;

/** The email and phone verification tokens, and the mode of each, waiting to go with the profile update. */
public class VerificationTokenStore {
    private String emailVerificationToken;
    private String emailVerificationMode;
    private String phoneVerificationToken;
    private String phoneVerificationMode;

    public String getEmailVerificationToken() {
        return emailVerificationToken;
    }

    public void setEmailVerificationToken(String emailVerificationToken) {
        this.emailVerificationToken = emailVerificationToken;
    }

    public String getEmailVerificationMode() {
        return emailVerificationMode;
    }

    public void setEmailVerificationMode(String emailVerificationMode) {
        this.emailVerificationMode = emailVerificationMode;
    }

    public String getPhoneVerificationToken() {
        return phoneVerificationToken;
    }

    public void setPhoneVerificationToken(String phoneVerificationToken) {
        this.phoneVerificationToken = phoneVerificationToken;
    }

    public String getPhoneVerificationMode() {
        return phoneVerificationMode;
    }

    public void setPhoneVerificationMode(String phoneVerificationMode) {
        this.phoneVerificationMode = phoneVerificationMode;
    }
}
