package unnamed;

/** A list item that tells its adapter which view type shows it. */
public interface ViewTypeProvider {
    int getViewType();
}
