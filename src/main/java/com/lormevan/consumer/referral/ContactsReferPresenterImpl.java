/*
 * Drives the contacts invite page. It asks for contacts permission once, starts the invite-info
 * fetch and the contacts loader, and publishes three LiveEvent streams for the view: the cursor,
 * the contact statistics and the current selection. The total from the first non-empty cursor and
 * the set of already-known contacts saved in UserPrefs are combined into contactStats, where
 * offset is the number of contacts that can still be invited. Single ticks go through setLoading
 * and whole-list changes through setRefreshing. updateLinkedAccounts turns the selection into a
 * phone list for the interactor's invite request.
 */
package com.lormevan.consumer.referral;

import android.database.Cursor;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.ContactInviteModel;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.base.BasePresenter;
import com.lormevan.consumer.core.ga.models.GaDimensionMap;

import java.util.HashSet;
import java.util.List;

import unnamed.AccountLinkingPresenter;
import unnamed.AnalyticsParams;
import unnamed.BackgroundExecutor;
import unnamed.ContactsPageView;
import unnamed.GaEventTracker;
import com.google.gson.JsonObject;
import unnamed.LinkedAccount;
import unnamed.LiveEvent;
import unnamed.MoeWrapper;
import unnamed.ResourceUtils;
import unnamed.ScanState;
import unnamed.StatusFlags;
import unnamed.UserPrefs;

public class ContactsReferPresenterImpl extends BasePresenter implements AccountLinkingPresenter, ContactsReferInteractor.ContactsReferView {
    public ContactsReferInteractor interactor;
    public ContactsPageView view;

    /**
     * Shared selection state: index counts selected contacts, enabled is the Invite all mode, and
     * pending is true only right after setRefreshing has replaced the whole selection.
     */
    public StatusFlags inviteSelection = new StatusFlags();

    public ScanState contactStats = new ScanState();
    /**
     * Total number of contacts, taken once from the first non-empty cursor and then kept, so later
     * search cursors with fewer rows do not change it.
     */
    public int contactCount;

    public final LiveEvent<StatusFlags> inviteSelectionData = new LiveEvent<>();
    public final LiveEvent<ScanState> contactStatsData = new LiveEvent<>();
    public final LiveEvent<LinkedAccount> contactCursorData = new LiveEvent<>();

    public ContactsReferPresenterImpl(ContactsReferInteractor interactor, ContactsPageView view) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void onContactsReady(List<String> contacts) {
        interactor.loadContacts(contacts);
    }

    @Override
    public void showMessage(String message) {
        // The text is used as the search query for the contacts loader.
        interactor.searchContacts(message);
    }

    @Override
    public void showContacts(Cursor contacts, boolean reset) {
        // A reset publishes the given cursor, which may be null, without touching the statistics.
        if (reset) {
            LinkedAccount data = new LinkedAccount();
            data.cursor = contacts;
            contactCursorData.setValue(data);

        } else if (contacts != null && (contactCount > 0 || contacts.getCount() != 0)) {
            if (contactCount <= 0) {
                contactCount = contacts.getCount();
                contactStats.limit = contactCount;
                // The existing contacts may have come first, while the count was still 0.
                contactStats.offset = Math.max(0, contactCount - contactStats.size);
            }

            LinkedAccount data = new LinkedAccount();
            data.cursor = contacts;
            contactCursorData.setValue(data);

            contactStatsData.setValue(contactStats);
        } else {
            // Reached when the cursor is null, or when it is empty while no total is known yet;
            // once a total is set, an empty search cursor is still shown.
            view.showToast(ResourceUtils.getString(R.string.no_contacts_or_permission));
        }
    }

    @Override
    public void updateLinkedAccounts(HashSet<String> positiveSelections, HashSet<String> negativeSelections) {
        List<String> phones;
        int count;

        // index holds how many contacts are selected. In select-all mode, everyone except the
        // deselected set is invited: 120 contacts with 5 deselected gives 115. The list stays in
        // that mode, with no picks of its own, after an untick has turned Invite all off.
        if (inviteSelection.index <= 0) {
            view.showToast(ResourceUtils.getString(R.string.please_select_contacts));
            return;
        } else if (inviteSelection.enabled || positiveSelections.isEmpty()) {
            // The deselected keys are excluded and the phones of all other contacts are sent.
            phones = interactor.getContactPhones(negativeSelections, false);
            count = contactCount - negativeSelections.size();
        } else {
            phones = interactor.getContactPhones(positiveSelections, true);
            count = positiveSelections.size();
        }

        // The count goes only into the analytics event; the request itself carries just the phone
        // list.
        GaDimensionMap inviteMap = new GaDimensionMap();
        inviteMap.putNonNullValue(62, contactCount);
        inviteMap.putNonNullValue(63, contactStats.size);
        inviteMap.putNonNullValue(64, inviteSelection.enabled ? "All" : count);
        inviteMap.putNonNullValue(130, getScreenName());
        GaEventTracker.sendEventWithDimensions("Referral Activity", "Invite Contacts Submitted", null, inviteMap);

        ContactInviteModel inviteModel = new ContactInviteModel();
        inviteModel.phone = phones;

        view.showProgress(ResourceUtils.getString(R.string.please_wait));
        interactor.sendInvites(this, inviteModel);
    }

    @Override
    public LiveEvent<ScanState> getAccountsStream() {
        return contactStatsData;
    }

    /**
     * true adds one selection. false removes one and turns Invite all off.
     */
    @Override
    public void setLoading(boolean invite) {
        // pending is cleared so observers see a single toggle, not a whole-list change.
        if (invite) {
            inviteSelection.index++;
        } else {
            inviteSelection.index--;
            inviteSelection.enabled = false;
        }

        inviteSelection.pending = false;
        inviteSelectionData.setValue(inviteSelection);
    }

    @Override
    public void onError(int requestId, ServerErrorModel error) {
        // The ids match those used by the interactor; any other id is ignored.
        switch (requestId) {
            // invite info request
            case 101:
                view.onInviteDataUpdated(null);
                break;

            // send invites request
            case 102:
                view.hideProgress();
                break;
        }
    }

    @Override
    public void onInviteInfoLoaded(ContactInviteModel invites) {
        // active is cleared and the stored known contacts are read again, so the statistics
        // reflect the latest saved set.
        view.onInviteDataUpdated(invites.timestamp);

        contactStats.active = false;
        refreshContacts(false);
    }

    @Override
    public LiveEvent<LinkedAccount> getLinkedAccountsStream() {
        return contactCursorData;
    }

    @Override
    public void onResult(boolean granted) {
        // The choice is stored as 1 or 0 on the background executor; start asks again only while
        // no value has been stored.
        BackgroundExecutor.getInstance().execute(() -> setContactPermission(granted));

        if (granted) {
            view.onInviteDataUpdated(null);
        }

        GaDimensionMap granularFormatMap = new GaDimensionMap();
        granularFormatMap.put(130, getScreenName());
        GaEventTracker.sendEventWithLabel("Contact Invite Page", "Contact Permission Status", granted ? "Yes" : "NO");
    }

    @Override
    public void onInvitesSent(JsonObject data) {
        view.hideProgress();
        view.showToast(ResourceUtils.getString(R.string.contacts_invited_successfully));

        // Clears the selection after a successful send: index 0, Invite all off, pending set.
        setRefreshing(false);

        AnalyticsParams analyticsParams = new AnalyticsParams();
        MoeWrapper.INSTANCE.getAnalyticsHelper().trackEvent("invitation_sent", analyticsParams);
    }

    public static void setContactPermission(boolean granted) {
        UserPrefs.setContactSyncPermissionGiven(granted ? 1 : 0);
    }

    public final void loadInviteData() {
        interactor.fetchInviteInfo(this);
    }

    /**
     * fetch only decides whether the page-open analytics event is sent; the statistics are rebuilt
     * either way. For example, 120 contacts with 20 known gives an offset of 100, while 0 contacts
     * with 20 known gives -20, which is clamped to 0.
     */
    public final void refreshContacts(boolean fetch) {
        HashSet<String> oyoContacts = UserPrefs.getExitingOyoContactsLookups();
        if (fetch) {
            GaDimensionMap inviteMap = new GaDimensionMap();
            inviteMap.putNonNullValue(62, contactCount);
            inviteMap.putNonNullValue(63, oyoContacts != null ? oyoContacts.size() : 0);
            inviteMap.putNonNullValue(130, getScreenName());
            GaEventTracker.sendEventWithDimensions("Referral Activity", "Contacts Page Open", null, inviteMap);
        }

        contactStats.size = oyoContacts != null ? oyoContacts.size() : 0;
        contactStats.tags = oyoContacts;

        if ((contactStats.offset = contactCount - contactStats.size) < 0) {
            contactStats.offset = 0;
        }

        contactStatsData.setValue(this.contactStats);
    }

    @Override
    public LiveEvent<StatusFlags> getUserProfileStream() {
        return inviteSelectionData;
    }

    @Override
    public void start() {
        // A null stored value means the permission choice was never recorded.
        if (UserPrefs.getContactSyncPermissionGiven() == null) {
            view.requestContactsPermission(this);
        }

        // The fetch starts before the loader is attached; refreshContacts then publishes
        // statistics from whatever known contacts are already stored.
        loadInviteData();
        interactor.attachView(this);

        inviteSelection.pending = false;
        inviteSelectionData.setValue(inviteSelection);

        refreshContacts(false);
    }

    @Override
    public void stop() {
        if (interactor != null) {
            interactor.stop();
        }

        super.stop();
    }

    @Override
    public void setRefreshing(boolean fetch) {
        inviteSelection.pending = true;
        inviteSelection.enabled = fetch;
        // Invite all selects every contact that is not already known, so with an offset of 100 the
        // count becomes 100; turning it off resets the count to 0.
        inviteSelection.index = fetch ? contactStats.offset : 0;
        inviteSelectionData.setValue(inviteSelection);
    }

    public String getScreenName() {
        return "Invite Contacts";
    }
}
