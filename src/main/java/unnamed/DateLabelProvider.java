package unnamed;

/**
 * Gives the label shown beside the dates, such as "Tonight", by its index.
 */
public interface DateLabelProvider {
    String getDateLabel(int index);
}
