package unnamed;

import android.content.Intent;

/**
 * What the saved hotels screen asks of its presenter, beyond the list actions it forwards.
 */
public interface SavedHotelPresenter extends LifecycleComponent, SavedHotelActionListener {
    void onCorporateToggled(boolean on);

    void onStartSearchClicked();

    void loadSavedHotels();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void setRefreshPending(boolean refreshPending);

    void registerLoginListener();
}
