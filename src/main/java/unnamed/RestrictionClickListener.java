package unnamed;

/**
 * Told when a policy link in a hotel restriction is tapped, with the link's title and url.
 */
public interface RestrictionClickListener {

    void onLinkClick(String title, String url);
}
