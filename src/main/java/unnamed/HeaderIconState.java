package unnamed;

/**
 * The state of the results header's shortlist icon: whether the shortlist is being shown, and how
 * many hotels it holds.
 */
public class HeaderIconState {

    public boolean shortlistSelected;
    public int shortlistCount;
}
