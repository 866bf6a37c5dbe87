/*
 * Serves the contacts referral page. It loads the device's contacts through a cursor loader,
 * fetches from the server which of the user's phone numbers are already known, and posts the
 * selected numbers as invites. Results go back through the ContactsReferView callbacks, with
 * request id 101 for the invite-info fetch and 102 for sending invites. attachView must run before
 * loader results arrive, since onLoadFinished and onLoaderReset only forward to a non-null view.
 * Phone numbers returned by the fetch are turned into contact lookup keys and stored in UserPrefs
 * on the background executor.
 */
package com.lormevan.consumer.referral;

import android.database.Cursor;
import android.os.Bundle;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ContactInviteModel;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;

import java.util.HashSet;
import java.util.List;

import unnamed.ResponseListener;
import unnamed.ApiQueryBuilder;
import unnamed.BackgroundExecutor;
import unnamed.ContactsUtils;
import unnamed.ContextHolder2;
import unnamed.ErrorLogger;
import com.google.gson.JsonObject;
import androidx.loader.content.Loader;
import unnamed.LoaderController;
import androidx.loader.app.LoaderManager;
import unnamed.RequestBuilder2;
import unnamed.RequestInfo;
import unnamed.UserPrefs;

public class ContactsReferInteractor extends Interactor implements LoaderManager.LoaderCallbacks<Cursor> {
    public final String requestTag;

    public LoaderController<Cursor> loaderManager;
    public ContextHolder2 contactsContext;
    public ContactsReferView view;

    public ContactsReferInteractor(ContextHolder2 activity, LoaderController<Cursor> manager) {
        // The hashCode suffix gives each instance its own tag, which every request from this
        // interactor carries through getRequestTag.
        requestTag = "ReferContactsPageRequestTag" + hashCode();

        loaderManager = manager;
        contactsContext = activity;
    }

    private void saveContacts(HashSet<String> lookups) {
        persistInvitedPhones(lookups);
    }

    /**
     * include tells ContactsUtils.queryPhoneNumbers how to use keys: true is passed for the picked
     * contacts, and false for the deselected set when everyone else is invited.
     */
    public List<String> getContactPhones(HashSet<String> keys, boolean include) {
        return ContactsUtils.queryPhoneNumbers(contactsContext.getContext(), keys, include);
    }

    public void fetchInviteInfo(final ContactsReferView callback) {
        String tag = getRequestTag();
        startRequest(new RequestBuilder2<ContactInviteModel>()
                .get(ContactInviteModel.class)
                .url(ApiQueryBuilder.existingContactsQuery())
                .listener(new ResponseListener<ContactInviteModel>() {
                    @Override
                    public void onResponse(final ContactInviteModel response) {
                        callback.onInviteInfoLoaded(response);
                    }

                    @Override
                    public void onDataParsed(RequestInfo<ContactInviteModel> requestInfo, String raw, Object data) {
                        ContactInviteModel parsed = (ContactInviteModel) data;
                        final List<String> contacts = parsed.getPhones();
                        if (contacts != null) {
                            callback.onContactsReady(contacts);
                        }
                    }

                    @Override
                    public void onErrorResponse(final VolleyError error) {
                        callback.onError(101, ErrorLogger.toServerError(error));
                    }
                })
                .tag(tag)
                .build());
    }

    public void attachView(final ContactsReferView view) {
        this.view = view;

        // Starts or reuses the loader with null args, so onCreateLoader builds the search loader
        // with no query; searchContacts later restarts it under the same id.
        loaderManager.initLoader(LOADER_CONTACTS_CURSOR, null, this);
    }

    public void sendInvites(final ContactsReferView callback, final ContactInviteModel model) {
        String tag = getRequestTag();
        startRequest(new RequestBuilder2<JsonObject>()
                .post(JsonObject.class)
                .url(ApiQueryBuilder.inviteContactsQuery())
                .body(model.toJson())
                .tag(tag)
                .listener(new ResponseListener<JsonObject>() {
                    @Override
                    public void onResponse(final JsonObject response) {
                        // A success that arrives after this interactor is dead is dropped.
                        if (isDead()) {
                            return;
                        }

                        callback.onInvitesSent(response);
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ErrorLogger.parseVolleyError(error, true, true);
                        // Errors reach the callback with id 102, which the presenter uses to hide
                        // its progress indicator.
                        callback.onError(102, ErrorLogger.toServerError(error));
                    }
                }).build());
    }

    @Override
    public void onLoadFinished(Loader loader, Cursor data) {
        if (view != null) {
            view.showContacts(data, false);
        }
    }

    public void loadContacts(final List<String> contacts) {
        // Lookup keys are resolved on the calling thread; only the write to UserPrefs moves to the
        // background executor.
        final HashSet<String> lookups = ContactsUtils.lookupKeysForNumbers(contactsContext.getContext(), contacts);
        BackgroundExecutor.getInstance().execute(() -> saveContacts(lookups));
    }

    public final void persistInvitedPhones(final HashSet<String> existingOyoLookupKeys) {
        UserPrefs.setExitingOyoContactsLookups(existingOyoLookupKeys);
    }

    public void searchContacts(String query) {
        ContactsUtils.restartSearchLoader(loaderManager, query, LOADER_CONTACTS_CURSOR, this);
    }

    private static final int LOADER_CONTACTS_CURSOR = 1;

    @Override
    public String getRequestTag() {
        return requestTag;
    }

    @Override
    public Loader onCreateLoader(int id, Bundle args) {
        return ContactsUtils.createSearchLoader(contactsContext.getContext(), args);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // On reset the view gets a null cursor with clear set, so it can drop the old one; nothing
        // is sent once the interactor is dead.
        if (!isDead() && view != null) {
            view.showContacts(null, true);
        }
    }

    @Override
    public void stop() {
        if (loaderManager != null) {
            loaderManager.destroyLoader(LOADER_CONTACTS_CURSOR);
        }

        super.stop();
    }

    public interface ContactsReferView {
        void showContacts(final Cursor contacts, boolean clear);

        void onContactsReady(final List<String> contacts);

        void onInviteInfoLoaded(final ContactInviteModel response);

        void onInvitesSent(final JsonObject response);

        void onError(final int requestId, final ServerErrorModel error);
    }
}
