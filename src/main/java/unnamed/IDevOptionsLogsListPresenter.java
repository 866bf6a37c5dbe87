package unnamed;

/**
 * The developer options log list's presenter: counts, selects, shares and clears the logged items.
 */
public interface IDevOptionsLogsListPresenter {

    void onCountRequested();

    void setCountListener(ProgressListener countView);

    void onShareClicked();

    ItemClickListener getItemClickListener();

    void onClearClicked();

    void onItemSelectionChanged(int position, boolean isSelected);

    void start();
}
