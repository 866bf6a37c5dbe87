/*
 * Coordinates the referral screen. start fetches the referral and wallet data through the referral
 * service, or re-posts results already cached. The service reports back through callbacks such as
 * onReferralLoaded, onWalletInfoLoaded, onInviteLoaded, onCursorReady and onInviteError. These
 * callbacks cache the response, share texts and contact counts in fields, then post them to four
 * LiveEvent streams that the view observes. User actions such as sharing, copying the code and
 * inviting from the phonebook read the cached response, so most of them need a loaded, non-null
 * response first. Share work goes to the helper, and each action is reported to the tracker.
 */
package com.lormevan.consumer.referral.ui;

import android.database.Cursor;

import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.api.model.Booking;
import com.lormevan.consumer.api.model.ContactInviteModel;
import com.lormevan.consumer.api.model.ImMessage;
import com.lormevan.consumer.api.model.ReferralData;
import com.lormevan.consumer.api.model.ReferralMessages;
import com.lormevan.consumer.api.model.ReferralResponse;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.ShareMessage;
import com.lormevan.consumer.api.model.WalletInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils;
import unnamed.ContactStats;
import unnamed.HotelShortlistManager;
import unnamed.LiveEvent;
import unnamed.PermissionUtils;
import unnamed.ReferralContactsInteractor;
import unnamed.DeviceInfo;
import unnamed.ReferralError;
import unnamed.ReferralErrorHandler;
import unnamed.ReferralService;
import unnamed.ReferralShareHandler;
import unnamed.ReferralTracker;
import unnamed.ResourceUtils;
import unnamed.ShareHelper;
import unnamed.ShareOption;
import unnamed.StringUtils;
import unnamed.UserPrefs;
import unnamed.WalletData;

public class AppReferralPresenterImp implements ReferralView, ReferralService.WalletInfoCallback {
    /**
     * This service handles every fetch, and stop also uses it as the contacts interactor.
     */
    public final ReferralService referralView;
    public final ReferralTracker analytics;
    public final String source;
    public ReferralResponse referralResponse;
    /**
     * Contact ids chosen by the view and passed to the share-message builder. The field stays null
     * until setSelectedIds is called.
     */
    public ArrayList<Integer> selectedContactIds;
    public AppReferralView.ReferralResponseListener viewCallback;
    /**
     * Set through setSwipeEnabled, which handlePermissionResult calls with the grant outcome. It
     * gates registerIfNeeded, so invites load only after a grant has been recorded.
     */
    public boolean listenersRequested;
    public Booking booking;
    public final ReferralErrorHandler shareHelper;
    public WalletInfo walletInfo;
    public String shareTitle;
    public String shareDescription;
    public String imShareMessage;
    public ContactStats contactStats;
    /**
     * A single state object that onReferralLoaded fills and that stateLiveData re-posts. start
     * posts it again when a response is already cached.
     */
    public ReferralError state;
    public LiveEvent<WalletData> walletLiveData;
    public final LiveEvent<ReferralError> stateLiveData;
    public final LiveEvent<ContactStats> contactStatsLiveData;
    public final LiveEvent<ShareOption> shareOptionsLiveData;
    /**
     * Set only after loadWhatsAppOption finds WhatsApp installed. When set, setLoading opens the
     * share dialog instead of the phonebook, and the contact stats report whatsAppAvailable.
     */
    public AppInfo whatsAppInfo;
    /**
     * Starts at 1, and start resets it to 1 before each fresh fetch. onInviteError refetches only
     * while the counter is below 2.
     */
    public int attempts = 1;


    public AppReferralPresenterImp(ReferralService referralService, String source, ReferralErrorHandler shareHelper) {
        this.state = new ReferralError();
        this.walletLiveData = new LiveEvent();
        this.stateLiveData = new LiveEvent();
        this.contactStatsLiveData = new LiveEvent();
        this.shareOptionsLiveData = new LiveEvent();
        this.referralView = referralService;
        this.source = source;
        this.shareHelper = shareHelper;
        // The helper is initialized here, before any share or loader call can reach it.
        shareHelper.initialize();
        this.analytics = new ReferralTracker();
    }


    @Override
    public void hideLoading() {
        shareHelper.hideLoader();
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    /**
     * Walks the package names in order and keeps those that AppUtils resolves to an installed app.
     * A positive limit stops the walk as soon as that many are found, and 0 or less means no
     * limit. For example, a limit of 2 over three installed packages returns the first two.
     */
    public final ArrayList<AppInfo> findInstalledApps(String[] array, int appsLimit) {
        ArrayList<AppInfo> list = new ArrayList<>();
        for (String packageName : array) {
            AppInfo appInfo = AppUtils.getAppInfo(packageName);
            if (appInfo != null) {
                list.add(appInfo);
            }
            if (appsLimit > 0 && list.size() >= appsLimit) {
                break;
            }
        }
        return list;
    }

    @Override
    public ArrayList<AppInfo> getShareApps(int appsLimit) {
        return findInstalledApps(ShareHelper.textSharePackages, appsLimit);
    }

    @Override
    public void setLoading(boolean disableFeature) {
        // When WhatsApp is installed the share dialog is opened instead, once the referral has
        // loaded, and the phonebook path is neither tracked nor opened.
        AppInfo appInfo = whatsAppInfo;
        if (appInfo != null) {
            if (referralResponse != null) {
                showShareDialog(appInfo.label, appInfo.packageName);
            }
            return;
        }
        analytics.trackPhonebookInvite(getSource(), disableFeature);
        if (disableFeature) {
            shareHelper.openPhoneContacts();
        }
    }

    @Override
    public void handlePermissionResult(int requestCode, int[] grantResults) {
        // Only request code 135 is handled, and other codes are ignored. The order matters: the
        // grant is stored first so that registerIfNeeded sees it, then setLoading tracks the
        // invite and opens the phonebook if permission was granted.
        if (requestCode == 135) {
            boolean isGranted = PermissionUtils.allGranted(grantResults);
            setSwipeEnabled(isGranted);
            registerIfNeeded();
            setLoading(isGranted);
        }
    }

    @Override
    public void onContactsLoaded(List<String> phoneNumberList) {
        referralView.filterContacts(phoneNumberList);
    }

    @Override
    public synchronized void onCursorReady(Cursor contacts, boolean error) {
        // A null cursor counts as zero contacts.
        int total = contacts != null ? contacts.getCount() : 0;
        // The first call only creates the stats with the total and posts nothing. Later calls
        // recount the invited contacts from the stored lookups and post the result.
        if (contactStats == null) {
            ContactStats stats = new ContactStats();
            contactStats = stats;
            stats.totalCount = total;
        } else {
            HashSet<String> registered = UserPrefs.getExitingOyoContactsLookups();
            contactStats.invitedCount = registered != null ? registered.size() : 0;
            contactStats.totalCount = total;
            ContactStats info = contactStats;
            // Remaining is total minus invited, clamped at zero. For example, 50 contacts and 60
            // stored lookups gives 0, not -10.
            info.remainingCount = info.totalCount - info.invitedCount;
            if (info.remainingCount < 0) {
                info.remainingCount = 0;
            }
            info.whatsAppAvailable = whatsAppInfo != null;
            contactStatsLiveData.post(contactStats);
        }
    }


    @Override
    public ArrayList<AppInfo> getAllShareApps() {
        // Limit 0 keeps every installed direct-share app, and the entry for more apps is always
        // appended last.
        ArrayList<AppInfo> list = findInstalledApps(ShareHelper.directSharePackages, 0);
        list.add(shareHelper.getMoreAppsInfo());
        return list;
    }


    public final void handleServerError(int action, ServerErrorModel data, Map<String, Object> map) {
        String message = "";
        // Only action 101 reaches the view. The message stays empty unless the server sent a
        // non-empty one, and viewCallback must already have been set through setShareListener.
        if (action == 101) {
            if (data != null && !StringUtils.isEmpty(data.message)) {
                message = data.message;
            }
            viewCallback.onAppShared(message);
        }
    }

    @Override
    public void showShareMessage(String appName, String packageName) {

        // Returns silently until a referral has loaded.
        if (referralResponse == null) {
            return;
        }
        // Builds the message from the selected contacts, the hotel name of the current booking
        // (null when there is no booking), and the referral link or an empty string.
        String message = shareHelper.getShareMessage(selectedContactIds,
                HotelShortlistManager.getHotelName(booking == null ? null : booking.hotel),
                referralResponse == null || StringUtils.isEmpty(referralResponse.link) ? "" : referralResponse.link);
        // The one package matched by name gets the link with its own invite title. Every other
        // package gets the email title and description together with the built message. Both
        // branches assume that referralData, inviteMessages and the nested message are all
        // present.
        if ("com.facebook.katana".equals(packageName)) {
            shareHelper.shareViaApp(referralResponse.link, referralResponse.referralData.inviteMessages.facebook.title,
                    message);
        } else {
            ReferralShareHandler referralShareHandler = shareHelper;
            ShareMessage emailShareMessage = referralResponse.referralData.inviteMessages.emailMessage;
            referralShareHandler.shareTextToPackage(packageName, emailShareMessage.title, emailShareMessage.description,
                    message);
        }
        analytics.shareReferralLink(appName, getSource());
    }

    @Override
    public LiveEvent<ContactStats> observeReferralInfo() {
        return contactStatsLiveData;
    }


    @Override
    public void refreshReferral() {
        // No loaded referral is needed here, because the link falls back to an empty string. The
        // title and description stay null until a response with an email message arrives.
        String message = shareHelper.getShareMessage(selectedContactIds,
                HotelShortlistManager.getHotelName(booking == null ? null : booking.hotel),
                referralResponse == null || StringUtils.isEmpty(referralResponse.link) ? "" : referralResponse.link);
        shareHelper.shareInvite(shareTitle, shareDescription, message);
        analytics.shareReferral(getSource());
    }


    @Override
    public void showBookingReferral(Booking booking) {
        this.booking = booking;
    }

    @Override
    public LiveEvent<ShareOption> observeWidgets() {
        return shareOptionsLiveData;
    }

    @Override
    public void copyReferralCode() {
        // Reads the code from the cached response, so a referral must have loaded first.
        shareHelper.copyToClipboard(referralResponse.code);
        AppUtils.showToastRes(R.string.invite_code_copied);
        analytics.trackReferralCopyDefault();
    }

    @Override
    public synchronized void onInviteLoaded(ContactInviteModel contact) {
        // The first call only creates empty stats. A later call recounts the invited contacts,
        // keeps the last total set by onCursorReady, recomputes the remaining count, and posts the
        // update.
        if (contactStats == null) {
            contactStats = new ContactStats();
        } else {
            HashSet<String> registered = UserPrefs.getExitingOyoContactsLookups();
            contactStats.invitedCount = registered != null ? registered.size() : 0;
            ContactStats info = contactStats;
            info.remainingCount = info.totalCount - info.invitedCount;
            if (info.remainingCount < 0) {
                info.remainingCount = 0;
            }
            info.whatsAppAvailable = whatsAppInfo != null;
            contactStatsLiveData.post(contactStats);
        }
    }

    @Override
    public void setSelectedIds(ArrayList<Integer> contactIds) {
        selectedContactIds = contactIds;
    }

    // Error 101 is retried once before it is reported to the view.
    @Override
    public void onInviteError(int action, ServerErrorModel data, Map<String, Object> dataMap) {
        // The first error 101 raises the counter from 1 to 2 and refetches. A second 101 then
        // fails the check and falls through to handleServerError.
        if (action == 101 && getAttempts() < 2) {
            incrementAttempts();
            referralView.fetchReferralInfo(this);
        } else {
            handleServerError(action, data, dataMap);
        }
    }

    @Override
    public void stop() {
        // The service is checked for null before it is stopped.
        ReferralContactsInteractor referralContactsInteractor = referralView;
        if (referralContactsInteractor != null) {
            referralContactsInteractor.stop();
        }
    }

    @Override
    public void setSwipeEnabled(boolean enable) {
        listenersRequested = enable;
    }

    @Override
    public void showEmptyView() {
        // Shares the plain IM message from the response, not the contact-specific text that
        // refreshReferral builds.
        shareHelper.shareInvite(shareTitle, shareDescription, imShareMessage);
        analytics.shareReferral(getSource());
    }

    @Override
    public void showErrorView() {
        // Only records a page-open event with false, and nothing is shown here.
        this.analytics.onReferralPageOpened(getSource(), false);
    }

    @Override
    public void setShareListener(AppReferralView.ReferralResponseListener referralResponseListener) {
        viewCallback = referralResponseListener;
    }

    @Override
    public void setRefreshing(boolean swipeRefresh) {
        analytics.inviteViaContacts(getSource(), swipeRefresh);
    }

    /**
     * The counter's accessors are synchronized, so each single read, write or increment is
     * serialized.
     */
    public final synchronized int getAttempts() {
        return attempts;
    }

    public final synchronized void incrementAttempts() {
        attempts++;
    }

    public final synchronized void setAttempts(int attempt) {
        attempts = attempt;
    }

    @Override
    public LiveEvent<ReferralError> observeAppList() {
        return stateLiveData;
    }

    @Override
    public void start() {
        // A cached response is replayed from state instead of being fetched again. Otherwise the
        // retry counter is reset and a fetch starts.
        if (referralResponse != null) {
            stateLiveData.post(state);
        } else {
            setAttempts(1);
            referralView.fetchReferralInfo(this);
        }
        // The wallet follows the same caching: a loaded wallet is re-posted right away, and
        // otherwise it is fetched and onWalletInfoLoaded posts it.
        if (walletInfo == null) {
            referralView.fetchWalletInfo(this);
        } else {

            WalletData eventData = new WalletData();
            eventData.walletInfo = walletInfo;
            // observeContacts returns the wallet stream, so wallet data is posted there.
            observeContacts().post(eventData);
        }
        // Invite loading starts only if a grant was recorded earlier. The share option is checked
        // again on every start.
        registerIfNeeded();
        loadWhatsAppOption();
    }

    @Override
    public void onWalletInfoLoaded(WalletInfo walletInfo) {
        this.walletInfo = walletInfo;

        WalletData eventData = new WalletData();
        eventData.walletInfo = walletInfo;
        observeContacts().post(eventData);
    }

    public void registerIfNeeded() {
        if (listenersRequested) {
            referralView.startLoading(this);
            referralView.fetchInvites(this);
        }
    }

    public String getSource() {
        return source;
    }

    @Override
    public LiveEvent<WalletData> observeContacts() {
        return walletLiveData;
    }

    @Override
    public void onReferralLoaded(ReferralResponse referralResponse, boolean hideLoading) {
        // A null response still posts the existing state, so observers hear back either way.
        if (referralResponse != null) {
            this.referralResponse = referralResponse;
            DeviceInfo.setReferralResponse(referralResponse);
            ReferralData data = referralResponse.referralData;
            ReferralMessages referralMessages = data != null ? data.inviteMessages : null;
            // Each share text is taken only where its nested part is present. Missing parts leave
            // the earlier values in place.
            if (referralMessages != null) {
                ShareMessage shareMessage = referralMessages.emailMessage;
                if (shareMessage != null) {
                    shareTitle = shareMessage.title;
                    shareDescription = shareMessage.description;
                }
                ImMessage imMessage = referralMessages.imMessage;
                if (imMessage != null) {
                    imShareMessage = imMessage.message;
                }
            }
            state.data = data;
            if (data != null) {
                state.inviteEarnPageMsg = referralResponse.referralData.inviteEarnPageMsg;
            }
            ReferralError err = state;
            // The code is stored in state and also reported to analytics as the referral source.
            String referralCode = err.code = referralResponse.code;
            err.invitePhoneBookContacts = referralResponse.invitePhoneBookContacts;
            analytics.onReferralSourceSet(referralCode);
            analytics.onReferralPageViewed();
        }
        stateLiveData.post(state);
    }

    public final void loadWhatsAppOption() {
        // Without WhatsApp, the option offers the phonebook and whatsAppInfo keeps its previous
        // value. With WhatsApp, the option names its package and whatsAppInfo is set, which
        // switches setLoading to the share path.
        AppInfo waInfo = AppUtils.getAppInfo("com.whatsapp");
        ShareOption waOption = new ShareOption();
        if (waInfo == null) {
            waOption.icon = ResourceUtils.getString(R.string.icon_phonebook);
            waOption.title = ResourceUtils.getString(R.string.phone_contacts);
        } else {
            waOption.packageName = "com.whatsapp";
            waOption.title = ResourceUtils.getString(R.string.share_whatsapp);
            whatsAppInfo = waInfo;
        }
        shareOptionsLiveData.post(waOption);
    }


    @Override
    public void showShareDialog(String appName, String packageName) {
        // Needs a loaded referral with full invite messages. The package matched by name shares
        // its own title and description, and other packages get the email texts with the IM
        // message.
        if ("com.facebook.katana".equals(packageName)) {
            shareHelper.shareViaApp(referralResponse.link,
                    referralResponse.referralData.inviteMessages.facebook.title,
                    referralResponse.referralData.inviteMessages.facebook.description);
        } else {
            ReferralShareHandler shareHelper = this.shareHelper;
            ShareMessage emailMessage = referralResponse.referralData.inviteMessages.emailMessage;
            shareHelper.shareTextToPackage(packageName, emailMessage.title, emailMessage.description, imShareMessage);
        }
        analytics.shareReferralLink(appName, getSource());
    }
}
