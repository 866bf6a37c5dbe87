/*
 * A bottom-sheet dialog that drives a booking-cancellation flow. Its presenter fetches the
 * cancellation data, then pushes view models back through onPaymentSuccess. That method swaps one
 * of three lazily built views into the binding's container: discount offer, cancel reasons, or
 * offer accepted. User actions from those views come back through the listener methods and are
 * forwarded to the presenter. Results that leave the dialog go to the BookingCancelNavigator set
 * by the caller. onStop clears that navigator and stops the presenter.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.View;
import android.view.Window;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.booking.ui.BookingCancelDiscountPopUpView;
import com.lormevan.consumer.booking.ui.BookingCancelOfferAcceptanceView;
import com.lormevan.consumer.booking.ui.BookingCancelView;
import com.lormevan.consumer.bookingconfirmation.logger.BookingConfirmationLogger;
import com.lormevan.consumer.bookingconfirmation.model.api.BcpPaymentNavigationData;
import com.lormevan.consumer.bookingconfirmation.model.widgets.BookingCancelData;
import com.lormevan.consumer.bookingconfirmation.view.dialogs.cancellation.BcpCancellationPresenter;

public final class BookingCancelDialog extends BottomSheetDialogWrapper
		implements BookingCancelDiscountPopUpView.DiscountActionListener,
		BookingCancelView.InteractionListener,
		BookingPaymentCallback {
	/**
	 * Built on first access with this dialog as its view and a repository running on the IO
	 * dispatcher; the same instance serves every later call.
	 */
	public final Lazy presenter = LazyKt.lazy(() ->
			new BcpCancellationPresenter(this,
					new BcpCancellationRepo(new BookingConfirmationInteractor(), CoroutineDispatchers.getIoDispatcher())));
	/**
	 * Assigned in the constructor rather than inline because the initializer needs the
	 * BaseActivity passed in there.
	 */
	public final Lazy binding;
	public final Lazy discountPopUp = LazyKt.lazy(() ->
			new BookingCancelDiscountPopUpView(getActivity()));
	public final Lazy cancelView = LazyKt.lazy(() ->
			new BookingCancelView(getActivity()));
	public final Lazy offerAcceptanceView = LazyKt.lazy(() ->
			new BookingCancelOfferAcceptanceView(getActivity()));
	public final Lazy progressView = LazyKt.lazy(() ->
			new BookingConfirmationPresenter(getActivity()));
	/**
	 * Nullable, and set to null in onStop, so each call through it is guarded.
	 */
	public BookingCancelNavigator listener;
	public BookingCancelData cancelData;
	/**
	 * True only while the offer-accepted view (state 2) is the content; onStop reads it to report
	 * the acceptance.
	 */
	public boolean showingOffer;

	public BookingCancelDialog(BaseActivity context) {
		super(context, R.style.Oyo_Booking_Cancel_Dialog_Theme_No_Full);
		Intrinsics.checkNotNullParameter(context, "context");
		binding = LazyKt.lazy(new BindingInitializer(context));
		Window window = getWindow();
		// getWindow can return null, in which case the dim setup is skipped.
		if (window != null) {
			window.setDimAmount(0.5f);
			window.clearFlags(2);
		}
	}

	public final BookingCancelMainLayoutBinding getBinding() {
		Object value = binding.getValue();
		// Fails with NullPointerException if the lazy initializer produced null, so callers get a
		// non-null binding.
		Intrinsics.checkNotNullExpressionValue(value, "<get-binding>(...)");
		return (BookingCancelMainLayoutBinding) value;
	}

	public final BcpCancellationContract getPresenter() {
		return (BcpCancellationContract) presenter.getValue();
	}

	public final BookingCancelDiscountPopUpView getDiscountPopUpView() {
		return (BookingCancelDiscountPopUpView) discountPopUp.getValue();
	}

	public final BookingCancelView getCancelView() {
		return (BookingCancelView) cancelView.getValue();
	}

	public final BookingCancelOfferAcceptanceView getOfferAcceptanceView() {
		return (BookingCancelOfferAcceptanceView) offerAcceptanceView.getValue();
	}

	public final BookingConfirmationPresenter getProgressView() {
		return (BookingConfirmationPresenter) progressView.getValue();
	}

	public final BookingCancelData getCancelData() {
		return cancelData;
	}

	public final void setCancelData(BookingCancelData bookingCancelData) {
		cancelData = bookingCancelData;
	}

	public final BookingCancelNavigator getListener() {
		return listener;
	}

	public final void setListener(BookingCancelNavigator bookingCancelNavigator) {
		listener = bookingCancelNavigator;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BookingCancelMainLayoutBinding viewBinding = getBinding();
		setContentView(viewBinding.getRoot());
		setCloseColor(R.color.black);
		setWindowAnimation(R.style.DialogFromBottomAnimation);
		setCanceledOnTouchOutside(false);
		setCancelable(true);
		// Empties the container so that onPaymentSuccess starts from a blank slot.
		viewBinding.container.removeAllViews();
		getDiscountPopUpView().setInteractionListener(this);
		getCancelView().setInteractionListener(this);
		getPresenter().attachLogger(new BookingConfirmationLogger(null, null, null, null, 15, null));
		// Passes whatever cancelData holds at this point, so setCancelData must be called before
		// the dialog is created; otherwise null is sent.
		getPresenter().fetchCancellationData(getCancelData());
	}

	@Override
	public void onStop() {
		super.onStop();
		// Example: the presenter last showed state 2, then the dialog is stopped, and the
		// navigator gets onOfferAccepted before it is dropped.
		if (showingOffer) {
			BookingCancelNavigator bookingCancelNavigator = listener;
			if (bookingCancelNavigator != null) {
				bookingCancelNavigator.onOfferAccepted();
			}
		}
		// Cleared after that notification, so later presenter callbacks such as onPaymentStatus or
		// navigateToPayment reach no navigator unless one is set again.
		listener = null;
		getPresenter().stop();
	}

	/**
	 * Subtitle size is fixed at 14 and is always bold; only the text and colour vary.
	 */
	public final void configureHeader(String title, String subtitle, int subtitleColor) {
		setTitle(title);
		setSubtitle(subtitle);
		setSubtitleSize(14);
		setSubtitleBold(true);
		setSubtitleColor(subtitleColor);
	}

	@Override
	public void onPaymentSuccess(CancelOfferVm viewModel) {
		Intrinsics.checkNotNullParameter(viewModel, "viewModel");
		BookingCancelMainLayoutBinding viewBinding = getBinding();
		// Dismissal wins over every other field of the view model.
		if (viewModel.shouldDismiss) {
			dismiss();
			return;
		}
		// A loading update only shows the loader; the container and showingOffer are left as they
		// were.
		if (viewModel.isLoading) {
			viewBinding.loader.setVisibility(View.VISIBLE);
		} else {
			// Reset before the switch so that only state 2 leaves it true; a state outside 0 to 2
			// clears it and leaves the container untouched.
			showingOffer = false;
			switch (viewModel.state) {
				case 0:
					// Each view is a single lazy instance, so it is removed before being added
					// again; a view can have only one parent.
					viewBinding.container.removeAllViews();
					viewBinding.container.addView(getDiscountPopUpView());
					getDiscountPopUpView().setData(viewModel);
					// The presenter is told the offer was viewed each time state 0 is rendered.
					getPresenter().onOfferViewed();
					break;
				case 1:
					viewBinding.container.removeAllViews();
					viewBinding.container.addView(getCancelView());
					String title = viewModel.cancelButtonText;
					// The Kotlin null checks throw if cancelButtonText or refundMessage is null,
					// before the header is changed.
					Intrinsics.checkNotNullExpressionValue(title, "viewModel.cancelButtonText");
					String subtitle = viewModel.refundMessage;
					Intrinsics.checkNotNullExpressionValue(subtitle, "viewModel.refundMessage");
					configureHeader(title, subtitle, viewModel.refundColor);
					getCancelView().setData(viewModel);
					break;
				case 2:
					viewBinding.container.removeAllViews();
					viewBinding.container.addView(getOfferAcceptanceView());
					getOfferAcceptanceView().setData(viewModel);
					showingOffer = true;
					break;
			}
			// Hidden after any non-loading update, including one with an unknown state.
			viewBinding.loader.setVisibility(View.GONE);
		}
	}

	@Override
	public void onPaymentStatus(Record bookingData, long amount) {
		BookingCancelNavigator bookingCancelNavigator = listener;
		if (bookingCancelNavigator != null) {
			bookingCancelNavigator.onPaymentStatus(bookingData, amount);
		}
	}

	@Override
	public void onPaymentError(String message) {
		// A null message is ignored, and no error text is shown.
		if (message != null) {
			getProgressView().showMessage(message);
		}
	}

	@Override
	public void navigateToPayment(BcpPaymentNavigationData bcpPaymentNavigationData) {
		// Both a null payload and a missing navigator make this a no-op.
		if (bcpPaymentNavigationData != null) {
			BookingCancelNavigator bookingCancelNavigator = getListener();
			if (bookingCancelNavigator != null) {
				bookingCancelNavigator.navigateToPayment(bcpPaymentNavigationData.getBookingData());
			}
		}
	}

	@Override
	public void trackCancelAction(String clickType) {
		Intrinsics.checkNotNullParameter(clickType, "clickType");
		getPresenter().onCancelDiscountOfferClicked(clickType);
	}

	@Override
	public void trackPayNowAction(String clickType) {
		Intrinsics.checkNotNullParameter(clickType, "clickType");
		getPresenter().onCancelDiscountOfferClicked(clickType);
	}

	@Override
	public void onCancelBookingSelected() {
		getPresenter().showCancelReasons();
	}

	@Override
	public void trackPayLaterAction(String clickType) {
		Intrinsics.checkNotNullParameter(clickType, "clickType");
		getPresenter().onCancelDiscountOfferClicked(clickType);
	}

	@Override
	public void onPayLaterSelected() {
		getPresenter().onDiscountOfferAccepted();
	}

	@Override
	public void onPayNowSelected() {
		getPresenter().onPayNowDiscountSelected();
	}

	@Override
	public void onCancelItemSelected(Record record) {
		getPresenter().onCancelReasonSelected(record);
	}
}
