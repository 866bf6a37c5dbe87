package unnamed;

/** The signed-in user's data that search results read (handed from the search presenter to the list adapter). */
public interface UserRepository extends ListingActionListener {
}
