/*
 * A compound LinearLayout that inflates the referral layout and shows share-app shortcuts, an
 * invite-contacts button, an invite message and an earn-limit message. A presenter passed to
 * bindPresenter drives it. The view subscribes to four presenter streams, sends each one to a
 * single update method, and keeps their disposers so that release can dispose them and stop the
 * presenter. Share apps are fetched in a background task and bound when it completes, either into
 * three fixed slots or into a flexbox RecyclerView grid, as chosen by bindPresenter's flag. Slot
 * clicks, the main button and the other-apps entry all go through one shared listener that
 * forwards to the presenter.
 */
package com.lormevan.consumer.referral.ui;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.AppInfo;
import com.lormevan.consumer.api.model.WalletInfo;
import com.lormevan.consumer.ui.view.IconTextView;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;

import unnamed.AppUtils;
import unnamed.BackgroundExecutor;
import unnamed.DeviceInfo;
import unnamed.DisposableObserver2;
import unnamed.FontManager;
import unnamed.ShareOption;
import unnamed.ContactStats;
import unnamed.PermissionUtils;
import unnamed.ReferralError;
import unnamed.ResourceUtils;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils;
import unnamed.Subscription;
import unnamed.CompositeDisposable;
import unnamed.WalletData;

public class AppReferralView extends OyoLinearLayout {

    public AppCompatImageView referralImage;
    /**
     * Collects the disposers of the presenter stream subscriptions made in bindPresenter; release
     * disposes all of them at once.
     */
    public CompositeDisposable subscriptions = new CompositeDisposable();
    public IconTextView inviteContactsButton;
    public OyoTextView contactInviteMsg, earnLimitMsg;
    /**
     * Within this class it is set only by setupInviteButton, when the share option names a
     * package, and handleInviteClick branches on it.
     */
    public boolean hasContactsPermission;

    public ReferralResponseListener listener;
    public ReferralView presenter;
    /**
     * One listener serves the main referral button, the other-apps entry and the three static
     * slots; the slots get it only through bindAppView.
     */
    public View.OnClickListener buttonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.referral_button:
                    handleInviteClick();
                    break;
                case R.id.app_1:
                case R.id.app_2:
                case R.id.app_3:
                    // These tags are written by bindAppView from the bound AppInfo, so a slot
                    // always carries the package and label of the app shown in it.
                    String appPackage = (String) view.getTag(R.id.key_app_package);
                    String appName = (String) view.getTag(R.id.key_app_name);
                    presenter.showShareMessage(appName, appPackage);
                    break;
                case R.id.share_others_apps:
                    presenter.refreshReferral();
                    break;
            }
        }
    };

    public AppReferralView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.app_referral_view, this, true);
        // Animates size changes of children, such as the messages switching visibility, on API 16
        // and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            LayoutTransition layoutTransaction = new LayoutTransition();
            layoutTransaction.enableTransitionType(LayoutTransition.CHANGING);
            setLayoutTransition(layoutTransaction);
        }

        contactInviteMsg = (OyoTextView) findViewById(R.id.contact_invite_msg);
        referralImage = (AppCompatImageView) findViewById(R.id.im_referral_button);
        inviteContactsButton = (IconTextView) findViewById(R.id.btn_referral_invite_contacts);
        earnLimitMsg = (OyoTextView) findViewById(R.id.earn_limit_msg);
        // INVISIBLE keeps its space until updateEarnLimit either shows it or sets it to GONE.
        earnLimitMsg.setVisibility(INVISIBLE);
        earnLimitMsg.setTypeface(FontManager.semiBoldTypeface);

        findViewById(R.id.referral_button).setOnClickListener(buttonClickListener);
        findViewById(R.id.share_others_apps).setOnClickListener(buttonClickListener);
    }

    /**
     * Subscriptions are disposed before the presenter is stopped and the reference cleared;
     * bindPresenter must run again before presenter-backed clicks are used.
     */
    public void release() {
        subscriptions.dispose();
        if (presenter != null) {
            presenter.stop();
            presenter = null;
        }
    }

    /**
     * Three cases. With the flag set it calls setLoading(false). If the contacts permission still
     * needs requesting, it asks the hosting Activity. Otherwise it calls setLoading(true). In
     * every case setRefreshing then receives the flag.
     */
    public final void handleInviteClick() {
        if (hasContactsPermission) {
            presenter.setLoading(false);
        } else if (PermissionUtils.isPermissionRequired(PermissionUtils.CONTACTS, getContext())) {
            // The cast requires the view's context to be the Activity itself, and the permission
            // result is delivered to that Activity.
            PermissionUtils.requestPermissions((Activity) getContext(), PermissionUtils.CONTACTS, 135,
                    ResourceUtils.getString(R.string.permission_contacts_description));
        } else {
            presenter.setLoading(true);
        }
        presenter.setRefreshing(hasContactsPermission);
    }

    /**
     * Loads up to three share apps in the background and binds them to the static app slots.
     */
    public final void loadShareApps() {
        final ArrayList<AppInfo> shareApps = new ArrayList<>();
        // A fresh list is filled inside the task's inBackground step and handed to bindShareApps
        // in onComplete, so each load uses its own list.
        BackgroundExecutor.getInstance()
                .newTask()
                .inBackground(() -> addContactsToList(shareApps, 3))
                .onComplete(() -> bindShareApps(shareApps))
                .execute();
    }

    private void addContactsToList(ArrayList apps, int count) {
        apps.addAll(presenter.getShareApps(count));
    }

    /**
     * Slots are filled in order, and slots past the list size are left as they were; for example,
     * two apps fill app_1 and app_2 and leave app_3 unchanged.
     */
    private void bindShareApps(ArrayList<AppInfo> appList) {
        if (appList.size() > 0) {
            bindAppView((LinearLayout) findViewById(R.id.app_1), appList.get(0));
        }
        if (appList.size() > 1) {
            bindAppView((LinearLayout) findViewById(R.id.app_2), appList.get(1));
        }
        if (appList.size() > 2) {
            bindAppView((LinearLayout) findViewById(R.id.app_3), appList.get(2));
        }
    }

    /**
     * Grid item clicks: choosing this app's own package (compared case-insensitively) refreshes
     * the referral instead of sharing to it.
     */
    private void handleAppClick(AppInfo info) {
        if (info.packageName.equalsIgnoreCase(getContext().getPackageName())) {
            presenter.refreshReferral();
        } else {
            presenter.showShareMessage(info.label, info.packageName);
        }
    }

    /**
     * The grid flag chooses which container is visible, and only the grid path builds the
     * RecyclerView. start is called after all four streams have subscribers, so values emitted on
     * start reach the view.
     */
    public void bindPresenter(ReferralView presenter, boolean shouldUseGrid) {
        this.presenter = presenter;
        // The listener field is passed as it is at this moment, so a listener set later through
        // setReferralResponseListener reaches only notifyReferralUpdate and not the presenter.
        presenter.setShareListener(listener);
        View staticContainer = findViewById(R.id.layout_share_apps_static);
        RecyclerView rvListContainer = (RecyclerView) findViewById(R.id.rv_share_apps_list);
        staticContainer.setVisibility(shouldUseGrid ? GONE : VISIBLE);
        rvListContainer.setVisibility(shouldUseGrid ? VISIBLE : GONE);
        if (shouldUseGrid) {
            setupGridAppsList(rvListContainer);
        }

        // The observer's dispose method reference serves as the Subscription, so disposing the
        // composite ends each observer.
        addSubscription(presenter.observeAppList().subscribeWith(new DisposableObserver2<ReferralError>() {
            @Override
            public void onNext(ReferralError referralError) {
                notifyReferralUpdate(referralError);
            }
        })::dispose);
        addSubscription(presenter.observeContacts().subscribeWith(new DisposableObserver2<WalletData>() {
            @Override
            public void onNext(WalletData walletInfo) {
                updateEarnLimit(walletInfo);
            }
        })::dispose);
        addSubscription(presenter.observeReferralInfo().subscribeWith(new DisposableObserver2<ContactStats>() {
            @Override
            public void onNext(ContactStats inviteInfo) {
                updateInviteMessage(inviteInfo);
            }
        })::dispose);
        addSubscription(presenter.observeWidgets().subscribeWith(new DisposableObserver2<ShareOption>() {
            @Override
            public void onNext(ShareOption inviteInfo) {
                setupInviteButton(inviteInfo);
            }
        })::dispose);
        // Swipe is enabled only when the contacts permission no longer needs requesting.
        presenter.setSwipeEnabled(!PermissionUtils.isPermissionRequired(PermissionUtils.CONTACTS, getContext()));
        presenter.start();
    }

    private void setupGridAppsList(RecyclerView rvListContainer) {
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(getContext());
        flexboxLayoutManager.setFlexDirection(0);
        flexboxLayoutManager.setJustifyContent(2);
        rvListContainer.setLayoutManager(flexboxLayoutManager);
        rvListContainer.addItemDecoration(new SpacingItemDecoration(5, AppUtils.dpToPx(16.0F)));
        ShareAppAdapter shareAppAdapter = new ShareAppAdapter(getContext());
        rvListContainer.setAdapter(shareAppAdapter);
        // Grid clicks go to handleAppClick, while static slot clicks go through
        // buttonClickListener.
        shareAppAdapter.setListener(info -> handleAppClick(info));

        final ArrayList<AppInfo> appLists = new ArrayList<>();
        // All installed share apps are gathered in the background and submitted to the adapter
        // when the task completes.
        BackgroundExecutor.getInstance()
                .newTask()
                .inBackground(() -> addInstalledApps(appLists))
                .onComplete(() -> updateShareAdapter(shareAppAdapter, appLists))
                .execute();
    }

    private void addInstalledApps(ArrayList<AppInfo> installedAppList) {
        installedAppList.addAll(presenter.getAllShareApps());
    }

    private void updateShareAdapter(ShareAppAdapter shareAppAdapter, ArrayList<AppInfo> installedAppList) {
        shareAppAdapter.submitList(installedAppList);
    }

    /**
     * The remaining amount is redemptionLimit minus redeemableAmount, truncated to int. For
     * example, 500 minus 120.5 gives 379.5, which becomes 379 and is shown. Zero or a negative
     * amount hides the message, as does missing wallet data.
     */
    public final void updateEarnLimit(WalletData walletInfo) {
        if (walletInfo == null || walletInfo.walletInfo == null) {
            earnLimitMsg.setVisibility(GONE);
            return;
        }
        WalletInfo wallet = walletInfo.walletInfo;
        int money = (int) (wallet.redemptionLimit - wallet.redeemableAmount);
        String currency = StringUtils.formatAmount(wallet.getCurrencySymbol(), money);
        if (money > 0) {
            earnLimitMsg.setText(ResourceUtils.formatString(R.string.earn_msg_invite_n_earn, currency));
            earnLimitMsg.setVisibility(VISIBLE);
        } else {
            earnLimitMsg.setVisibility(GONE);
        }


    }

    /**
     * Without a package name, the button shows the option's icon plus a right chevron. With one,
     * the image and invite message for that app are shown and hasContactsPermission becomes true,
     * which switches handleInviteClick to setLoading(false).
     */
    private void setupInviteButton(ShareOption inviteInfo) {
        inviteContactsButton.setText(inviteInfo.title);
        if (TextUtils.isEmpty(inviteInfo.packageName)) {
            inviteContactsButton.setIconNames(inviteInfo.icon, null, ResourceUtils.getString(R.string.icon_chevron_right), null);
        } else {

            AppInfo appInfo = AppUtils.getAppInfo(inviteInfo.packageName);
            referralImage.setImageDrawable(appInfo.icon);
            referralImage.setVisibility(View.VISIBLE);
            contactInviteMsg.setText(ResourceUtils.formatString(R.string.whatsapp_invite_msg,
                    DeviceInfo.getWalletCountryConfig().walletName));
            contactInviteMsg.setVisibility(VISIBLE);
            hasContactsPermission = true;

        }
    }

    /**
     * Shows the WhatsApp invite message, or the contacts invite message when both counts are positive.
     *
     * @param inviteInfo invite message data
     */
    public final void updateInviteMessage(ContactStats inviteInfo) {
        // The first branch wins even when the counts are positive. When neither branch matches,
        // the message keeps its previous text and visibility.
        if (inviteInfo.whatsAppAvailable) {
            String message = ResourceUtils.formatString(R.string.whatsapp_invite_msg,
                    DeviceInfo.getWalletCountryConfig().walletName);
            contactInviteMsg.setText(message);
            contactInviteMsg.setVisibility(View.VISIBLE);
        } else if (inviteInfo.totalCount > 0 && inviteInfo.invitedCount > 0) {
            // For example, invitedCount 4 and totalCount 20 fill the format arguments in that
            // order.
            String message = ResourceUtils.formatString(R.string.refer_contact_invite_msg_after_permission,
                    inviteInfo.invitedCount, inviteInfo.totalCount);
            contactInviteMsg.setText(message);
            contactInviteMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Notifies the listener of the referral update and, when it carries data,
     * loads the share apps and updates the invite contacts button.
     *
     * @param error referral response, may be null
     */
    public final void notifyReferralUpdate(ReferralError error) {
        if (listener != null) {
            // The listener hears every update, including a null one, before the data check.
            listener.onReferralLoaded(error);
        }
        // A non-empty inviteEarnPageMsg is required as well as non-null data.
        if (error != null && error.data != null && !TextUtils.isEmpty(error.inviteEarnPageMsg)) {
            applyReferralData(error);
        }
    }

    public final void applyReferralData(ReferralError error) {
        loadShareApps();
        // The invitePhoneBookContacts value becomes the whatsappEnabled argument.
        updateInviteVisibility(error.invitePhoneBookContacts);
    }

    /**
     * This only ever hides views; true leaves the button and separator as they are and never shows
     * them again.
     */
    public final void updateInviteVisibility(boolean whatsappEnabled) {
        if (!whatsappEnabled) {
            findViewById(R.id.btn_referral_invite_contacts).setVisibility(View.GONE);
            findViewById(R.id.or_container).setVisibility(View.GONE);
        }
    }

    public void setReferralResponseListener(ReferralResponseListener referralUpdateListener) {
        this.listener = referralUpdateListener;
    }

    public void addSubscription(Subscription subscription) {
        subscriptions.add(subscription);
    }

    /**
     * Registering the click listener here means a slot becomes clickable only once it holds an
     * app.
     */
    public final void bindAppView(LinearLayout appContainer, AppInfo info) {
        ((ImageView) appContainer.findViewById(R.id.app_icon)).setImageDrawable(info.icon);
        ((TextView) appContainer.findViewById(R.id.app_name)).setText(info.label);
        appContainer.setTag(R.id.key_app_package, info.packageName);
        appContainer.setTag(R.id.key_app_name, info.label);
        appContainer.setVisibility(VISIBLE);
        appContainer.setOnClickListener(buttonClickListener);
    }

    public interface ReferralResponseListener {
        void onReferralLoaded(ReferralError error);

        void onAppShared(String message);
    }
}
