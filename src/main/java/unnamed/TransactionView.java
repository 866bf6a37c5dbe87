/*
 * View contract for showing an item by position and state, toggling loading and retrying.
 */
package unnamed;

public interface TransactionView extends PresenterProvider {

    void showItem(int position, RoomSearchState state);

    void setLoading(boolean isLoading);

    void onRetry();
}
