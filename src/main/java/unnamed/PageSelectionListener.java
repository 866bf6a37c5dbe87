package unnamed;

/**
 * Told which page of a pager the user moved to.
 */
public interface PageSelectionListener {

    void onPageSelected(int position);
}
