package com.lormevan.consumer.referral.ui;

import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.api.model.ContactInviteModel;
import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.api.model.inviteandearn.ImageWidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.InviteAndEarnWidgetsResponse;
import com.lormevan.consumer.api.model.inviteandearn.LinkWidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.ReferralCodeWidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.api.model.inviteandearn.TextWidgetConfig;
import com.lormevan.consumer.api.model.inviteandearn.WidgetResponseModel;
import com.lormevan.consumer.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import unnamed.AppUtils2;
import unnamed.ContactStats;
import unnamed.DrawableUtils;
import unnamed.ErrorLogger;
import unnamed.ImageWidgetModel;
import unnamed.InviteRepository;
import unnamed.LabelDrawable;
import unnamed.LinkWidget;
import unnamed.LiveEvent;
import unnamed.OyoMoneyWidgetListModel;
import unnamed.PermissionUtils;
import unnamed.ReferralCodeWidget;
import unnamed.ReferralContactsInteractor;
import unnamed.ReferralErrorHandler;
import unnamed.ReferralTracker;
import unnamed.RecentlyReferredWidget;
import unnamed.ResourceUtils;
import unnamed.BaseWidgetViewHolder;
import unnamed.Setting;
import unnamed.ShareAppsWidget;
import unnamed.StringUtils4;
import unnamed.Subscription;
import unnamed.TextWidgetWithAction;
import unnamed.DisposableObserver2;
import unnamed.UserPrefs;
import unnamed.UserSession;

/**
 * Presenter for the invite-and-earn screen. It builds the widget list from the server response,
 * tracks contact counts for the contacts share entry, and routes widget clicks to the view and the
 * tracker.
 */
public class InviteEarnPresenterImp extends BasePresenter implements ReferralWidgetPresenter {

    public ReferralErrorHandler view;
    public final UserSession userSession;
    public final InviteRepository inviteRepository;
    public ContactStats contactStats;
    public final ReferralTracker analyticsTracker;
    public List<Setting> widgets = new ArrayList<>();
    public String pageTitle;
    public String segmentId;
    public final LiveEvent<String> titleSubject = new LiveEvent<>();
    public final LiveEvent stateSubject = new LiveEvent();

    public boolean permissionGranted;

    /**
     * The view is prepared and the page-open event is sent during construction, before start()
     * loads anything.
     */
    public InviteEarnPresenterImp(UserSession userSession, InviteRepository inviteRepository,
            ReferralErrorHandler view, boolean openedFromReferral) {

        this.userSession = userSession;
        this.inviteRepository = inviteRepository;
        this.view = view;
        this.view.initialize();
        this.analyticsTracker = new ReferralTracker();
        this.analyticsTracker.onReferralPageOpened(userSession.getUserId(), openedFromReferral);
    }

    public ReferralWidgetAdapter.WidgetClickListener widgetActionListener = new ReferralWidgetAdapter.WidgetClickListener() {
        @Override
        public void onLinkClick(LinkWidgetConfig config) {
            view.openTermsPage(config.getLink());
            analyticsTracker.onTermsClicked(userSession.getUserId());
        }

        @Override
        public void onShareAppClick(ShareAppsWidgetsConfig config) {
            if (config == null) {
                return;
            }
            // A WhatsApp share is logged as a contacts invite with the flag true. It then falls
            // through to the generic share path below, so it is also logged as a social share.
            if (config.getAppId().equalsIgnoreCase("com.whatsapp")) {
                analyticsTracker.inviteViaContactsWithSource(userSession.getUserId(), true,
                        segmentId);
            }

            // The "default" and "contact" ids are pseudo apps, not package names. Every other id
            // is treated as an installed package and handed to shareWithApp.
            if (config.getAppId().equalsIgnoreCase("default")) {
                view.shareInviteWithSubject(config.getInviteTitle(), config.getInviteDescription(),
                        config.getInviteDescription(), config.getShareableMedia());
                analyticsTracker
                        .shareReferralWithSource(userSession.getUserId(), segmentId);
            } else if (config.getAppId().equalsIgnoreCase("contact")) {
                view.openPhoneContacts();
                analyticsTracker
                        .inviteViaContactsWithSource(userSession.getUserId(), false, segmentId);
            } else {
                shareWithApp(config);
            }
            // Logged for every non-null config, whichever branch ran.
            analyticsTracker.trackShareButtonTap(config.getAppName(), config.getInviteDescription());
        }

        @Override
        public void onCodeCopy(String code) {
            view.copyInviteCode(code);
            view.showToast(R.string.invite_code_copied);
            analyticsTracker.trackReferralCopy(segmentId);
        }
    };

    public InviteRepository.InviteCallback inviteCallback = new InviteRepository.InviteCallback() {
        @Override
        public void onError(int code, VolleyError error) {
            analyticsTracker.onDynamicReferralLoaded("Failure", segmentId);
            String errorMessage = ErrorLogger
                    .parseVolleyError(error, false, false);
            userSession.showError(errorMessage);
        }

        @Override
        public void onSuccess(InviteAndEarnWidgetsResponse data, boolean freshData) {
            // A null response or widget list is ignored. The previous widgets, title and segment
            // stay as they were.
            if (data == null || data.getWidgets() == null) {
                return;
            }
            pageTitle = data.getPageTitle();
            // segmentId must be set before the tracker calls below, and before any click handler
            // reads it.
            segmentId = data.getSegmentId();
            // This emits before buildWidgetList fills the new list. Subscribers that read the
            // widget count during this emission see the previous list.
            stateSubject.setValue(null);

            widgets = buildWidgetList(data);
            titleSubject.setValue(pageTitle);
            analyticsTracker.onReferralSourceSet(data.getReferralCode());
            analyticsTracker.onReferralPageViewed();
            analyticsTracker.onDynamicReferralLoaded("Success", segmentId);
        }
    };


    public ReferralContactsInteractor.ContactsListener contactsCallback
            = new ReferralContactsInteractor.ContactsListener() {

        @Override
        public void onContactsLoaded(List<String> keys) {
            inviteRepository.filterContacts(keys);
        }

        @Override
        public void onInviteLoaded(ContactInviteModel inviteModel) {
            // On the first callback only the object is created and no counts are computed. The
            // counts are filled in by the next callback.
            if (contactStats == null) {
                contactStats = new ContactStats();
            } else {
                HashSet<String> oyoContacts = UserPrefs.getExitingOyoContactsLookups();
                contactStats.existingCount = oyoContacts != null ? oyoContacts.size() : 0;
                // newCount is clamped at 0, since the stored OYO lookups can outnumber the
                // contacts in the cursor. For example, 40 total and 55 existing gives 0, not -15.
                contactStats.newCount = contactStats.totalCount - contactStats.existingCount;
                if (contactStats.newCount < 0) {
                    contactStats.newCount = 0;
                }
            }
        }

        @Override
        public void onInviteError(int errorCode, ServerErrorModel error,
                Map<String, Object> errorHeaders) {

        }

        @Override
        public void onCursorReady(Cursor cursor, boolean success) {
            int count = 0;
            if (cursor != null) {
                count = cursor.getCount();
            }
            // On first creation only totalCount is set. existingCount and newCount stay at their
            // defaults until a later callback.
            if (contactStats == null) {
                contactStats = new ContactStats();
                contactStats.totalCount = count;
            } else {
                HashSet<String> oyoContacts = UserPrefs.getExitingOyoContactsLookups();
                contactStats.existingCount = oyoContacts != null ? oyoContacts.size() : 0;
                contactStats.totalCount = count;
                contactStats.newCount = contactStats.totalCount - contactStats.existingCount;
                if (contactStats.newCount < 0) {
                    contactStats.newCount = 0;
                }
            }
        }
    };


    /**
     * Contact loading starts only after permission. Without it, contactStats stays null and the
     * contact entry keeps its plain text.
     */
    public void registerContactCallbacks() {
        if (permissionGranted) {
            inviteRepository.startLoading(contactsCallback);
            inviteRepository.fetchInvites(contactsCallback);
        }
    }

    public final void loadWidgets() {
        inviteRepository.fetchWidgets(inviteCallback);
    }

    /**
     * formattedDisplayText is used only when there is at least one new contact. It receives
     * newCount and then totalCount as format arguments. For example, "%d of %d" with 12 new and 50
     * total gives "12 of 50"; otherwise displayText is returned as is.
     */
    public final String formatDisplayText(String formattedDisplayText, String displayText) {
        String text = displayText;
        if (!StringUtils4.isNullOrEmpty(formattedDisplayText)) {
            if (contactStats != null && contactStats.totalCount > 0 && contactStats.newCount > 0) {
                text = String.format(formattedDisplayText, contactStats.newCount,
                        contactStats.totalCount);
            }
        }
        return text;
    }

    // Maps the widget kind to the adapter's view type; unknown kinds give -1.
    @Override
    public int getWidgetViewType(int position) {
        int type = -1;
        Setting setting = widgets.get(position);
        switch (setting.getKind()) {
            case "share_app_action":
                type = 6;
                break;
            case "link":
                type = 2;
                break;
            case "image":
                type = 1;
                break;
            case "text":
                type = 7;
                break;
            case "ref_code":
                type = 5;
                break;
            case "oyo_money":
                type = 3;
                break;
            case "recent_ref":
                type = 4;
                break;
        }
        return type;
    }

    /**
     * This clears and refills the same list object, so callers holding the returned list see it
     * change. It also sorts the response's own widget list in place.
     */
    public final List<Setting> buildWidgetList(InviteAndEarnWidgetsResponse response) {
        List<WidgetResponseModel> models = response.getWidgets();
        Collections.sort(models);
        widgets.clear();
        if (AppUtils2.isNullOrEmptyCollection(models)) {
            return widgets;
        }
        for (WidgetResponseModel model : models) {
            String header = model.getTitle();
            String iconUrl = model.getIconLink();
            Setting setting = null;
            boolean addSeparator = model.shouldShowBottomLine();

            switch (model.getType()) {
                case "ref_code":
                    // Widgets with a null or empty config list are dropped. The single-config
                    // kinds read only the first element.
                    if (!AppUtils2.isNullOrEmptyCollection(model.getConfigList())) {
                        setting = new ReferralCodeWidget(header, iconUrl,
                                (ReferralCodeWidgetConfig) model
                                        .getConfigList().get(0));
                    }
                    break;
                case "oyo_money":
                    if (!AppUtils2.isNullOrEmptyCollection(model.getConfigList())) {
                        setting = new OyoMoneyWidgetListModel(header, iconUrl,
                                model.getConfigList());
                    }
                    break;
                case "recent_ref":
                    if (!AppUtils2.isNullOrEmptyCollection(model.getConfigList())) {
                        setting = new RecentlyReferredWidget(header, iconUrl,
                                model.getConfigList());
                    }
                    break;
                case "share_app_action":
                    if (!AppUtils2.isNullOrEmptyCollection(model.getConfigList())) {
                        setting = buildShareAppsWidget(model);
                    }
                    break;
                case "text":
                    if (!AppUtils2.isNullOrEmptyCollection(model.getConfigList())) {
                        setting = new TextWidgetWithAction(header, iconUrl,
                                (TextWidgetConfig) model
                                        .getConfigList().get(0));
                    }
                    break;
                case "image":
                    if (!AppUtils2.isNullOrEmptyCollection(model.getConfigList())) {
                        setting = new ImageWidgetModel(header, iconUrl,
                                (ImageWidgetConfig) model
                                        .getConfigList().get(0));
                    }
                    break;
                case "link":
                    if (!AppUtils2.isNullOrEmptyCollection(model.getConfigList())) {
                        setting = new LinkWidget(header, iconUrl,
                                (LinkWidgetConfig) model
                                        .getConfigList().get(0));
                    }
                    break;
                // Unknown widget types are skipped without error.
                default:

                    break;
            }

            if (setting != null) {
                // The bottom-line flag from the server is copied onto each kept widget.
                setting.setFlag(addSeparator);
                widgets.add(setting);
            }

        }
        return widgets;
    }

    public final void shareWithApp(ShareAppsWidgetsConfig config) {
        String appName = config.getAppName();
        String packageName = config.getAppId();

        // Facebook receives only a link, with an empty string in place of null. All other packages
        // get the text and media share.
        if ("com.facebook.katana".equals(packageName)) {
            String link = config.getLink() == null ? "" : config.getLink();
            view.shareViaApp(link, config.getInviteTitle(), config.getInviteDescription());
        } else {
            view.shareWithImage(packageName, config.getInviteTitle(), config.getInviteDescription(),
                    config.getInviteDescription(), config.getShareableMedia());
        }

        analyticsTracker.trackSocialShareWithMedium(appName, userSession.getUserId(), segmentId);

    }

    @Override
    public Subscription fetchShareLink(DisposableObserver2<String> subscriber) {
        return titleSubject.subscribe(subscriber);
    }

    /**
     * This keeps installed apps, plus the "contact" pseudo app, in server order. "default" is kept
     * apart as the fallback; if several appear, the last one wins.
     */
    public final ShareAppsWidget buildShareAppsWidget(WidgetResponseModel model) {
        List<ShareAppsWidgetsConfig> shareAppsWidgetsConfigs = model.getConfigList();
        List<ShareAppsWidgetsConfig> enabledApps = new ArrayList<>();
        ShareAppsWidgetsConfig defaultAppConfig = null;
        for (ShareAppsWidgetsConfig config : shareAppsWidgetsConfigs) {
            // Configs with no app id are skipped.
            if (config == null || StringUtils4.isNullOrEmpty(config.getAppId())) {
                continue;
            }
            // A non-null AppInfo means the package is installed. Its icon always replaces any
            // server icon, and its label is used only when the server gave no name.
            AppInfo appInfo = AppUtils2.getAppInfo(config.getAppId());
            if (appInfo != null) {
                config.setAppIcon(appInfo.icon);
                if (StringUtils4.isNullOrEmpty(config.getAppName())) {
                    config.setAppName(appInfo.label);
                }
                enabledApps.add(config);

            } else if ("default".equalsIgnoreCase(config.getAppId())) {
                defaultAppConfig = config;
            } else if ("contact".equalsIgnoreCase(config.getAppId())) {
                String iconColor = config.getLabelColor();
                // The phonebook glyph is drawn in the label colour, or in white when none is
                // given. Color.parseColor throws on a malformed colour string.
                Drawable contactIcon = DrawableUtils.createIconDrawable(
                        ResourceUtils.getString(R.string.icon_phonebook),
                        AppUtils2.dpToPx(30.0f),
                        StringUtils4.isNullOrEmpty(iconColor) ?
                                ResourceUtils.getColor(R.color.white) :
                                Color.parseColor(config.getLabelColor()),
                        0, LabelDrawable.DrawMode.WRAP
                );

                config.setAppIcon(contactIcon);
                config.setDisplayText(formatDisplayText(config.getFormattedDisplayText(),
                        config.getDisplayText()));
                enabledApps.add(config);
            }
        }

        // This empties the model's config list, so a second build from the same model yields
        // nothing.
        shareAppsWidgetsConfigs.clear();
        // A lone "default" entry is not enough: with no enabled apps, the widget is dropped.
        if (AppUtils2.isNullOrEmptyCollection(enabledApps)) {
            return null;
        }
        return new ShareAppsWidget(model.getTitle(), model.getIconLink(), defaultAppConfig,
                enabledApps);
    }

    @Override
    public Subscription fetchWidgets(DisposableObserver2 subscriber) {
        return this.stateSubject.subscribe(subscriber);
    }

    @Override
    public void handlePermissionResult(int requestCode, int[] grantResults) {
        // 135 is the contacts permission request
        if (requestCode == 135) {
            permissionGranted = PermissionUtils.allGranted(grantResults);
            analyticsTracker.onContactsPermissionGiven(userSession.getUserId(), permissionGranted);
            // Contact loading is started whenever permission is now granted, whether or not it was
            // already loading.
            registerContactCallbacks();
            if (permissionGranted) {
                view.openPhoneContacts();
            }
        }
    }

    @Override
    public void bindViewHolder(BaseWidgetViewHolder holder, int position) {
        holder.bindItem(widgets.get(position));
    }

    @Override
    public ReferralWidgetAdapter.WidgetClickListener getAdapterListener() {
        return widgetActionListener;
    }

    @Override
    public int getWidgetCount() {
        return widgets != null ? widgets.size() : 0;
    }

    @Override
    public void start() {
        // Permission is read again on every start, so a grant made outside the app is picked up.
        // Widgets are refetched each time as well.
        permissionGranted = view.hasContactsPermission();
        loadWidgets();
    }

    @Override
    public void stop() {
        super.stop();
        if (inviteRepository != null) {
            inviteRepository.stop();
        }
    }

}
