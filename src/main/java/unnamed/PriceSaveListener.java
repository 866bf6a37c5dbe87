/*
 * Callbacks that a price-saving UI sends to its implementer. They cover the saving being shown,
 * dismissed, retried, applied, edited, saved or removed, and clicks on info and detail. Separate
 * calls cover login, signup and a user update. Several callbacks carry the PriceSaveItem concerned
 * so the implementer can tell which saving the event is about.
 */
package unnamed;

import com.lormevan.consumer.core.api.model.User;
import com.lormevan.consumer.hotel_v2.adapter.HotelPriceSavingAdapter;
import com.lormevan.consumer.hotel_v2.model.PriceSaveDetailItem;
import com.lormevan.consumer.hotel_v2.model.PriceSaveItem;

public interface PriceSaveListener {
    public void onDetailClicked(PriceSaveDetailItem priceSaveDetailItem,
                                HotelPriceSavingAdapter.PaymentModelCallback callback);

    public void onInfoClicked(String text);

    public void onLoginRequested(DisposableObserver2<User> disposableObserver);

    public void onPriceSaveApply(String text, PriceSaveItem priceSaveItem);

    public void onPriceSaveDismissed();

    public void onPriceSaveEdit(String text, PriceSaveItem priceSaveItem);

    /**
     * state is a boxed Boolean and can be null, unlike the primitive isSelected.
     */
    public void onPriceSaveResult(Boolean state, PriceSaveItem priceSaveItem, boolean isSelected, String text);

    public void onPriceSaveRetry();

    public void onPriceSaveShown();

    public void onRemoveClicked(PriceSaveItem priceSaveItem);

    public void onSaveClicked(String text, PriceSaveItem priceSaveItem);

    public void onSignupRequested(DisposableObserver2<User> disposableObserver);

    public void onUserUpdated(User user);
}
