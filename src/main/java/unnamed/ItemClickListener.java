package unnamed;

/**
 * Click on a list item, told by its position.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
