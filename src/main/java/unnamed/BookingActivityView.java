package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.booking.ui.BookingModificationActivity;

/**
 * The booking modification screen as its presenter drives it: loaders and messages on the activity,
 * the modified booking handed back to the booking page, and the price, rooms and notice dialogs.
 */
public class BookingActivityView implements LoadingController {

    private final BookingModificationActivity activity;

    public BookingActivityView(BookingModificationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading(String message, boolean animate, boolean cancelable) {
        activity.showProgressDialogWithOptions(message, animate, cancelable);
    }

    @Override
    public void hideLoading() {
        activity.dismissProgressDialog();
    }

    @Override
    public void hideConfirmLoading() {
        hideLoading();
    }

    @Override
    public void showRoomLoading() {
        activity.showDefaultLoadingDialog();
    }

    @Override
    public void showPaymentError(PaymentErrorModel error) {
        activity.showSnackbar(error.message);
    }

    /** Every booking handed back was changed at the API (its stay, or only its guest's name): the page reloads it. */
    @Override
    public void updateBookingDetails(Booking booking, boolean notifyOthers, boolean modified) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("booking_object", booking)
                .putExtra("is_booking_modified", true));
        if (notifyOthers) {
            AppUtils.broadcastBookingUpdate(booking);
        }
    }

    /** The booking page that opened this screen shows the modified booking once it closes. */
    @Override
    public void refreshBookingView() {
        activity.finish();
    }

    @Override
    public void showPriceDetails() {
        PriceDetailsDialogModel model = activity.<BookingModificationPresenter>getPresenter().getPriceDetailsData().getValue();
        if (model == null) {
            return;
        }
        String breakdown = model.showBreakdown && model.breakdown != null ? model.breakdown + "\n\n" : "";
        showMessage(model.title, breakdown + model.balanceLabel + ": " + model.amountText, null);
    }

    @Override
    public void showCategoryData(CategoryData categoryData) {
        StringBuilder rooms = new StringBuilder();
        if (categoryData.items != null) {
            for (ToggleSettings item : categoryData.items) {
                rooms.append(item.label).append(": ").append(item.description).append('\n');
            }
        }
        showMessage(categoryData.name, rooms.toString().trim(), null);
    }

    @Override
    public void showDialog(String icon, String message, String buttonText) {
        showMessage(null, message, buttonText);
    }

    @Override
    public void shareContent(BookingPageRequest request) {
        ShareHelper.shareHotel(activity, 1, request.hotel);
    }

    private void showMessage(String title, String message, String buttonText) {
        if (activity.isFinishingOrDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message);
        if (buttonText != null) {
            builder.setPositiveButton(buttonText, null);
        } else {
            builder.setPositiveButton(R.string.ok_caps, null);
        }
        builder.show();
    }
}
