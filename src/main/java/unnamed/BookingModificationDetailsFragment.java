/*
 * Shows the details of a booking modification and forwards the user's choices to a presenter.
 * onCreateView inflates the layout. onViewCreated takes the presenter from the host activity,
 * finds the views, and subscribes to the presenter's modification details. Each emitted
 * WidgetPayload2 is written into the toolbar and views by bindDetails. The confirm button and the
 * price-breakup text send their clicks through onClick to the presenter.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lormevan.consumer.R;
import com.lormevan.consumer.booking.ui.BookingInfoView;
import com.lormevan.consumer.ui.view.OyoTextView;

public class BookingModificationDetailsFragment extends BaseFragment implements View.OnClickListener {
    public BookingModificationPresenter presenter;

    public BookingInfoView bookingInfoView;
    public OyoTextView amountTv;
    public OyoTextView priceBreakupTv;
    public OyoTextView amountIncreaseTv;
    public OyoTextView messageTv;

    @Override
    public boolean requiresLogin() {
        return true;
    }

    @Override
    public String getScreenName() {
        return "Booking Modification Details";
    }

    public final void initViews() {
        initToolbar();
        // The toolbar's navigation is hidden on this screen.
        toolbar.setNavigationVisible(false);

        bookingInfoView = (BookingInfoView) findViewSafe(R.id.booking_info_view);
        amountTv = (OyoTextView) findViewSafe(R.id.amount_tv);
        priceBreakupTv = (OyoTextView) findViewSafe(R.id.price_breakup_tv);
        amountIncreaseTv = (OyoTextView) findViewSafe(R.id.amount_increase_tv);
        messageTv = (OyoTextView) findViewSafe(R.id.message_tv);
        // The confirm click listener is attached once, here. The price-breakup listener is only
        // attached in bindDetails.
        findViewSafe(R.id.confirm_modification_button).setOnClickListener(this);
    }

    public final void bindDetails(WidgetPayload2 modificationDetails) {
        toolbar.setTitle(modificationDetails.title);
        bookingInfoView.setup(modificationDetails.bookingInfo);
        amountTv.setText(modificationDetails.amountText);

        // When showAmountIncrease is false, the view is GONE and takes no space in the layout.
        amountIncreaseTv.setVisibility(modificationDetails.showAmountIncrease ? View.VISIBLE : View.GONE);
        amountIncreaseTv.setText(modificationDetails.amountIncreaseText);
        messageTv.setText(modificationDetails.message);

        // Because this listener is set here, taps on the price breakup do nothing until the first
        // details have been bound.
        priceBreakupTv.setOnClickListener(this);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_modification_button:
                presenter.onConfirmModificationClicked();
                break;
            case R.id.price_breakup_tv:
                presenter.onPaymentInfoClicked(0, false);
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflator, ViewGroup container, Bundle savedInstanceState) {
        return inflator.inflate(R.layout.confirm_booking_modification_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host activity must implement PresenterProvider and return a
        // BookingModificationPresenter. Any other host fails here with a ClassCastException.
        presenter = (BookingModificationPresenter) ((PresenterProvider) getActivity()).getPresenter();

        // Views are looked up before subscribing, so they exist when bindDetails runs.
        initViews();

        // The subscription is passed to addDisposable. Every emission rebinds all the views.
        addDisposable(presenter.getModificationDetails().subscribeWith(new DisposableObserver2<WidgetPayload2>() {
            @Override
            public void onNext(WidgetPayload2 modificationDetails) {
                bindDetails(modificationDetails);
            }
        }));
    }
}
