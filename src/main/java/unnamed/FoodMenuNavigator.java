package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.MenuItem;
import com.lormevan.consumer.api.model.TimeSlot;
import com.lormevan.consumer.foodMenu.model.Discount;
import com.lormevan.consumer.foodMenu.view.ReviewFoodOrderActivity;

import java.util.ArrayList;

/**
 * Screens and dialogs that the food menu opens: the cart review, the delivery-slot picker and
 * its confirmation, and messages.
 */
public class FoodMenuNavigator {
    /** The request code whose result the food menu screen reads back. */
    public static final int REQUEST_ORDER_REVIEW = 1015;

    private final Activity activity;

    public FoodMenuNavigator(Activity activity) {
        this.activity = activity;
    }

    /** Opens the cart review with the chosen items, in the extras the review screen reads. */
    public void openCart(int bookingId, Booking booking, boolean breakfast, int[] freeItemsCount,
                         String mealType, String roomNumber, TimeSlot slot, boolean deliveryLater,
                         ArrayList<MenuItem> cartItems, Discount discount, boolean preCheckInOrder) {
        Intent intent = new Intent(activity, ReviewFoodOrderActivity.class);
        intent.putExtra("booking_id", bookingId);
        intent.putExtra("booking_object", booking);
        intent.putExtra("currency_symbol", booking != null ? booking.currencySymbol : null);
        intent.putExtra("meal_type", mealType);
        intent.putExtra("room_number", roomNumber);
        intent.putExtra("delivery_later", deliveryLater);
        intent.putExtra("is_pre_check_in_order", preCheckInOrder);
        if (breakfast) {
            intent.putExtra("complimentary_food_items_count", freeItemsCount);
        }
        if (slot != null) {
            intent.putExtra("start_time", slot.start);
        }
        intent.putParcelableArrayListExtra("selected_food_items_list", cartItems);
        intent.putExtra("discount_object", discount);
        activity.startActivityForResult(intent, REQUEST_ORDER_REVIEW);
    }

    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    public void showTimeSlotPicker(CharSequence[] slots, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity).setItems(slots, listener).show();
    }

    public void showConfirmDialog(final ConfirmDialog.Listener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(R.string.confirm)
                .setPositiveButton(R.string.yes, (dialog, which) -> listener.onConfirm())
                .setNegativeButton(R.string.cancel, (dialog, which) -> listener.onCancel())
                .show();
    }

    public void finish() {
        activity.finish();
    }

    public void showToast(int messageResId) {
        Toast.makeText(activity, messageResId, Toast.LENGTH_SHORT).show();
    }

    public void showError(String message) {
        showMessage(message);
    }

    /** Leaving the review hands the cart back to the menu, which restores it (RESULT_CANCELED). */
    public void navigateBack(ArrayList<MenuItem> cartItems) {
        Intent data = new Intent();
        data.putParcelableArrayListExtra("selected_food_items_list", cartItems);
        activity.setResult(Activity.RESULT_CANCELED, data);
    }

    public void finishFlow() {
        activity.finish();
    }

    /** Closes the keyboard that the review's notes field may have opened. */
    public void hideContent() {
        AppUtils2.hideSoftKeyboard(activity);
    }

    /** A placed order ends the whole flow: the menu closes too when it sees RESULT_OK. */
    public void navigateToOrders() {
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
