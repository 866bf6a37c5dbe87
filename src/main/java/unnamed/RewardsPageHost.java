package unnamed;

/**
 * Host of the rewards pages: a page asks it to refresh a page and reads the request source.
 */
public interface RewardsPageHost {

    void refreshPage(int position);

    String getRequestSource();
}
