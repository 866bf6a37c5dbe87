package unnamed;

/**
 * What the account screen shows: the user's profile and login state, the membership (null when not
 * shown), whether the invite entry changed and whether something is loading.
 */
public class MyAccountState {
    public Object userProfile;
    public boolean loggedIn;
    public boolean inviteChanged;
    public MembershipInfo membership;
    public boolean loading;
}
