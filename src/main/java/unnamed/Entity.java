package unnamed;

/**
 * Marks a view model of the hotel page that stands for one thing shown on it.
 */
public interface Entity {
}
