package unnamed;

/**
 * Something shown as a text chip.
 */
public interface ChipItem {
    String getText();
}
