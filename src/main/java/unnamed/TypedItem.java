package unnamed;

/** The guest-type item at the top of the search results info widgets; type holds the guest type. */
public class TypedItem implements Typed {
    public int type;

    @Override
    public int getType() {
        // Widget code 1 makes the info widgets show it with TypedItemView.
        return 1;
    }
}
