/*
 * Gives a referral screen contact data from two sources: a network request for invite data and a
 * device contacts cursor from a loader. fetchInvites sends a tagged request whose callbacks report
 * invite data, phone numbers or an error to a ContactsListener passed with that call. startLoading
 * stores a second listener and starts loader 1, whose cursor reaches it through onLoadFinished and
 * onLoaderReset; stop destroys that loader. filterContacts turns phone numbers into lookup keys
 * and saves them on a background thread.
 */
package unnamed;

import android.database.Cursor;
import android.os.Bundle;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.android.volley.VolleyError;
import com.lormevan.consumer.api.model.ContactInviteModel;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.Interactor;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * An interactor class for contacts.
 */

public class ReferralContactsInteractor extends Interactor implements
        LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * The instance's hashCode is part of the tag, so requests from different instances normally
     * carry different tags.
     */
    public final String requestTag = "ReferralPageRequestTag" + hashCode();
    public ContextHolder2 contactsRepository;
    public LoaderController<Cursor> cursorLoader;
    public ContactsListener listener;

    public ReferralContactsInteractor(ContextHolder2 repository,
            LoaderController<Cursor> cursorLoader) {
        this.cursorLoader = cursorLoader;
        this.contactsRepository = repository;
    }

    public void fetchInvites(final ContactsListener contactsListener) {
        final ResponseListener<ContactInviteModel> responseListener = new ResponseListener<ContactInviteModel>() {

            @Override
            public void onResponse(ContactInviteModel contactInviteModel) {

                contactsListener.onInviteLoaded(contactInviteModel);
            }

            @Override
            public void onErrorResponse(VolleyError error) {
                // 102 is passed as the error code for every failure of this request.
                contactsListener
                        .onInviteError(102,
                                ErrorLogger.toServerError(error), null);
            }

            // Casts the parsed object and reports its phone list only when it is non-null. Unlike
            // the next two callbacks, it does not delegate to ResponseDispatcher.
            @Override
            public void onDataParsed(RequestInfo requestInfo, String s, Object parsed) {
                ContactInviteModel contactInviteModel = (ContactInviteModel) parsed;
                if (contactInviteModel.getPhones() != null) {
                    contactsListener
                            .onContactsLoaded(contactInviteModel.getPhones());
                }
            }

            @Override
            public void onRequestStarted(RequestInfo requestInfo) {
                ResponseDispatcher.onRequestStarted(this, requestInfo);
            }

            @Override
            public void onResponse(RequestInfo requestInfo, Object response) {
                ResponseDispatcher.onResponse(this, requestInfo, response);
            }
        };

        RequestBuilder2<ContactInviteModel> rb =
                new RequestBuilder2<ContactInviteModel>();
        startRequest(rb.responseClass(ContactInviteModel.class)
                .query(ApiQueryBuilder.existingContactsQuery())
                .listener(responseListener)
                .tag(requestTag)
                .build());
    }

    public void startLoading(ContactsListener listener) {
        this.listener = listener;
        // Id 1 is the same id destroyed in stop. The null args reach createSearchLoader through
        // onCreateLoader.
        cursorLoader.initLoader(1, null, this);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        if (listener != null) {
            // Passes false so the listener keeps its data; onLoaderReset instead sends a null
            // cursor with true.
            listener.onCursorReady(cursor, false);
        }
    }

    public void filterContacts(List<String> contacts) {
        HashSet<String> loopUpKeySet = ContactsUtils
                .lookupKeysForNumbers(contactsRepository.getContext(), contacts);

        BackgroundExecutor.getInstance().execute(() -> saveSelected(loopUpKeySet));
    }

    private void saveSelected(HashSet<String> loopUpKeySet) {
        persistContacts(loopUpKeySet);
    }

    public final void persistContacts(HashSet<String> lookUpKeys) {
        UserPrefs.setExitingOyoContactsLookups(lookUpKeys);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return ContactsUtils
                .createSearchLoader(contactsRepository.getContext(), args);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // Once Interactor reports the interactor dead, the reset is no longer forwarded.
        if (!isDead() && listener != null) {
            listener.onCursorReady(null, true);
        }
    }

    @Override
    public void stop() {
        if (cursorLoader != null) {
            // Destroys loader 1 before the base stop runs.
            cursorLoader.destroyLoader(1);
        }
        super.stop();
    }

    public interface ContactsListener {

        void onCursorReady(Cursor cursor, boolean shouldClear);

        void onContactsLoaded(List<String> existingContacts);

        void onInviteError(
                int error, ServerErrorModel errorModel,
                Map<String, Object> extraParams);

        void onInviteLoaded(ContactInviteModel contactInviteModel);
    }
}
