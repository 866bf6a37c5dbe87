/*
 * Drives the SOS button and dialog for one booking. It decides whether the button shows, builds
 * the dialog from the fetched SOS details, and runs the steps of the option the user picks. The
 * host sets the booking with showRange or showBooking, and then start() runs loadSosState. That
 * method either reuses the cached SosApiModel or asks the interactor, whose replies come back
 * through onSosLoaded, onTicketLoaded and onError. Button visibility is published as SosState
 * values on stateSubject. hideLoader and showStep read the cached model, so they need a successful
 * load first.
 */
package com.lormevan.consumer.sos.presenter;

import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.sos.model.ConfirmationDialogModel;
import com.lormevan.consumer.sos.model.SosApiModel;
import com.lormevan.consumer.sos.model.SosDialogModel;
import com.lormevan.consumer.sos.model.SosOption;
import com.lormevan.consumer.sos.model.SosTicketApiResponse;
import com.lormevan.consumer.sos.model.ToastModel;

import java.util.ArrayList;
import java.util.Map;

import unnamed.DisposableObserver2;
import unnamed.GaEventTracker;
import unnamed.IconItem;
import unnamed.IconItem2;
import unnamed.IconUtils;
import unnamed.LiveEvent;
import unnamed.SosAlertDialog;
import unnamed.SosInteractor;
import unnamed.SosPresenter;
import unnamed.SosState;
import unnamed.SosUiController;
import unnamed.SosUtils;
import io.reactivex.disposables.Disposable;

public class SosPresenterImpl extends BasePresenter implements SosPresenter, SosInteractor.SosCallback {

    public final SosInteractor interactor;
    public final SosUiController view;

    public SosState sosState;
    public int bookingStatus;
    public int bookingId;
    public final LiveEvent<SosState> stateSubject = new LiveEvent<>();
    public int validBookingId; // Booking Id for which sos api response was cached
    public SosApiModel sosApiModel;

    public SosPresenterImpl(SosInteractor interactor, SosUiController view) {
        this.interactor = interactor;
        this.view = view;
    }

    /**
     * Only stores the values; nothing is loaded until start() calls loadSosState.
     */
    @Override
    public void showRange(int statusKey, int id) {
        this.bookingStatus = statusKey;
        this.bookingId = id;
    }

    @Override
    public void showBooking(Booking booking) {
        showRange(booking.statusKey, booking.id);
    }

    @Override
    public Disposable subscribe(DisposableObserver2<SosState> subscriber) {
        return stateSubject.subscribeWith(subscriber);
    }

    @Override
    public void start() {
        super.start();
        loadSosState();
    }

    @Override
    public void stop() {
        super.stop();
        interactor.stop();
    }

    public final void loadSosState() {
        // SOS is only offered for booking status 1
        if (1 == bookingStatus) {
            // The cache is used only when a valid response was stored for this same booking. For
            // example, if details were cached for booking 42 and booking 43 is now shown, the ids
            // differ and the details are fetched again.
            if (null != sosApiModel && (bookingId == validBookingId)) {
                showSosButton();
            } else {
                // Passes itself as the callback, so the reply arrives in onSosLoaded or onError.
                interactor.fetchSosDetails(String.valueOf(bookingId), this);
            }
        } else {
            this.sosState = new SosState();
            this.sosState.visible = false;
            stateSubject.postValue(sosState);
        }

    }

    @Override
    public void onSosLoaded(SosApiModel sosApiModel) {
        // An invalid or null response leaves the old cache untouched and hides the button.
        if (sosApiModel != null && sosApiModel.isSosValid()) {
            this.sosApiModel = sosApiModel;
            // Records the booking that is current when the reply arrives. The cache check in
            // loadSosState compares against this value.
            this.validBookingId = bookingId;
            showSosButton();
        } else {
            showEmptyState();
        }
    }

    /**
     * Builds the dialog from the cached details and shows it with this presenter as the listener.
     * It then dismisses any pending alert and logs the click event, which is sent even when there
     * is no dialog model.
     */
    @Override
    public void hideLoader() {
        SosDialogModel dialogModel = sosApiModel.getDialogModel();
        if (dialogModel != null) {
            IconItem iconItem = new IconItem();
            iconItem.title = dialogModel.getHeader();
            iconItem.icon = IconUtils.getIcon(dialogModel.getIcon());
            iconItem.items = new ArrayList<>();
            for (SosOption sosOption : dialogModel.getOptions()) {
                // Options for which SosUtils returns no item are left out, so dialog positions can
                // differ from positions in the option list. findShownOption applies the same
                // filter to map a dialog position back to its option.
                IconItem2 iconItem2 = SosUtils.createOptionItem(sosOption);
                if (iconItem2 != null) {
                    iconItem.items.add(iconItem2);
                }
            }
            view.showSosDialog(iconItem, this);
        }

        view.dismissPendingAlert();
        GaEventTracker.sendEvent("Home Page", "SOS button clicked");
    }

    public final void showSosButton() {
        // When SosUtils says the button should stay hidden, nothing is posted at all, not even a
        // hidden state.
        if (SosUtils.isSosVisible(sosApiModel)) {
            sosState = new SosState();
            sosState.visible = true;
            stateSubject.postValue(sosState);
            GaEventTracker.sendEvent("Home Page", "SOS button displayed");
        }
    }

    @Override
    public void showEmptyState() {
        SosState emptyState = new SosState();
        emptyState.visible = false;
        stateSubject.postValue(emptyState);
    }

    @Override
    public void showStep(int position) {
        // position indexes the options shown in the dialog, which skips options that could not
        // be turned into an item.
        final SosOption option = findShownOption(position);
        final String title = option.getTitle();
        GaEventTracker.sendEvent("Home Page", title + " clicked");
        final ConfirmationDialogModel confirmationModel = option.getConfirmationBoxModel();
        // With a confirmation box, the option runs only on a positive click. A negative click just
        // logs an event.
        if (confirmationModel != null) {
            view.showConfirmationDialog(confirmationModel, new SosAlertDialog.SosAlertListener() {
                @Override
                public void onNegativeClick() {
                    GaEventTracker.sendEvent("Home Page", title + " " + confirmationModel.getNegativeBtnText() + " clicked");
                }

                @Override
                public void onPositiveClick() {
                    GaEventTracker.sendEvent("Home Page", title + " " + confirmationModel.getPositiveBtnText() + " clicked");
                    view.dismissDialog();
                    handleOption(option);
                }
            });
        } else {
            view.dismissDialog();
            handleOption(option);
        }

    }

    @Override
    public void onError(int responseCode, ServerErrorModel error, Map<String, Object> payload) {
        // Only response code 101 shows the server's message; any other code is dropped here.
        if (responseCode == 101) {
            view.showErrorMessage(error.message);
        }
    }

    /**
     * Walks the options using the same filter as hideLoader, counting only the options that are
     * shown. For example, if options A, B and C exist and B yields no item, position 1 returns C.
     * A position past the last shown option returns null.
     */
    private SosOption findShownOption(int position) {
        int shown = 0;
        for (SosOption sosOption : sosApiModel.getDialogModel().getOptions()) {
            if (SosUtils.createOptionItem(sosOption) != null) {
                if (shown == position) {
                    return sosOption;
                }
                shown++;
            }
        }
        return null;
    }

    public final void handleOption(SosOption sosOption){
        // The plus sign is escaped because split takes a regex. "api_call+deeplink" gives two
        // actions, and both steps run, with the ticket request started before the url is opened.
        String[] actions = sosOption.getAction().split("\\+");
        // The api call needs request details. Without them this step is skipped, while a deeplink
        // step still runs.
        if(SosUtils.containsAction(actions, "api_call") && sosOption.getApiInfo() != null){
            interactor.submitSosTicket(sosOption.getApiInfo(), this);
        }
        if(SosUtils.containsAction(actions, "deeplink")){
            view.openUrl(sosOption.getDeeplinkUrl());
        }
    }

    @Override
    public void onTicketLoaded(SosTicketApiResponse sosApiResponse) {
        if(sosApiResponse != null){
            ToastModel toastModel = sosApiResponse.getBottomToast();
            if(toastModel != null){
                view.showSnackbar(toastModel.getIcon(), toastModel.getText());
            }
        }
    }
}
