package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.inviteandearn.ShareAppsWidgetsConfig;
import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.presenter.ReferralMilestonePresenter;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderImageConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderWalletConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMaskHeaderConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralShareAppConfig;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralHeaderImageWidgetView;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralHeaderWalletWidgetView;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralMaskHeaderWidgetView;
import com.lormevan.consumer.referral.milestone.widgets.view.ReferralShareAppFloatingWidgetView;

import java.util.List;

/**
 * Relays every widget, header and host callback to the presenter. The presenter is rebuilt in each
 * onCreateView, so the listeners below always reach the current one.
 */
public class ReferralMilestoneFragment extends CallbackForwardingBase
        implements ReferralMilestoneView {

    public MilestonePresenterContract presenter;
    public RecyclerView widgetsRecyclerView;
    public FrameLayout headerPlaceholder;
    public WidgetsAdapter widgetsAdapter;
    public ReferralShareAppFloatingWidgetView shareAppFloatingWidget;
    public LoginCallbacks hostListener;


    /**
     * Handed to the host from setupViews through onLoginError.
     */
    public RefreshCallback refreshListener = new RefreshCallback() {
        @Override
        public void onRefresh() {
            presenter.refresh();
        }
    };

    public final SearchPresenter widgetActionListener = new SearchPresenter() {
        @Override
        public void onShareAppsClick(ShareAppsWidgetsConfig inviteAppConfig) {
            presenter.handleShareAppsClick(inviteAppConfig);
        }

        @Override
        public void onDeepLinkClick(String deepLink, String strTrack, String pageName) {
            presenter.handleDeepLinkClick(deepLink, strTrack, pageName);
        }

        @Override
        public void onSearchClick(String query, String strTrack, String tabIndex) {
            presenter.handleSearchClick(query, strTrack, tabIndex);
        }

        @Override
        public void onResultClick(String resultDeepLink, String resultTitle) {
            presenter.handleResultClick(resultDeepLink, resultTitle);
        }

        @Override
        public void onLinkOpen(String deepLink) {
            presenter.handleLinkOpen(deepLink);
        }

        @Override
        public void onTabQuery(String query, String tabIndex) {
            presenter.handleTabQuery(query, tabIndex);
        }

        @Override
        public void onTabSearch(String searchQuery, String tabIndex) {
            presenter.handleTabSearch(searchQuery, tabIndex);
        }

        @Override
        public void onLinkClick(String deepLink) {
            presenter.handleLinkClick(deepLink);
        }
    };

    public ShareAppClickListener shareAppClickListener = new ShareAppClickListener() {
        @Override
        public void onShareAppsClick(ShareAppsWidgetsConfig inviteAppConfig) {
            presenter.handleShareAppsClick(inviteAppConfig);
        }
    };

    public RetryClickListener retryClickListener = new RetryClickListener() {
        @Override
        public void onRetryClick() {
            presenter.handleRetry();
        }
    };

    public ValueCallback referralLinkListener = new ValueCallback() {
        @Override
        public void onReferralCodeClick(String referralCode) {
            presenter.handleReferralCodeClick(referralCode);
        }
    };

    public final ValueListener actionClickListener = new ValueListener() {
        @Override
        public void onValueClick(String value) {
            presenter.handleValueClick(value);
        }
    };

    /**
     * The deep link may be null. It is read back under the same "deep_link" key in onCreateView.
     */
    public static ReferralMilestoneFragment newInstance(String deepLink) {

        Bundle args = new Bundle();
        args.putString("deep_link", deepLink);
        ReferralMilestoneFragment fragment = new ReferralMilestoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPermissionsResult(int requestCode, int[] intArray) {
        // Only results for request code 135 reach the presenter. All others are dropped.
        if (requestCode == 135) {
            presenter.handlePermissionsResult(requestCode, intArray);
        }
    }

    @Override
    public void onReferralCodeReady(String referralCode) {
        // hostListener is null before attach and after onDestroyView, so a late callback is
        // ignored.
        if (hostListener == null) {
            return;
        }
        hostListener.onPhoneReceived(referralCode);
    }

    @Override
    public boolean shouldShowToolbar() {
        return false;
    }

    @Override
    public String getTitle() {
        return "Invite and earn";
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time rather than at first use if the activity is not a LoginCallbacks.
        if (!(getActivity() instanceof LoginCallbacks)) {
            throw new RuntimeException(
                    "Calling Activity does not implement RefMilestoneFragmentInteractionListener");
        }
        hostListener = (LoginCallbacks) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        String deepLink = arguments == null ? null : arguments.getString("deep_link");

        // The activity must also be a BaseActivity, or this cast throws.
        presenter = new ReferralMilestonePresenter(this, new MilestoneViewImpl((BaseActivity) getActivity()));
        presenter.setDeepLink(deepLink);
        return inflater.inflate(R.layout.fragment_referral_milestone, container, false);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the presenter stops, so anything the presenter triggers while stopping
        // does not reach the host.
        hostListener = null;
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views and the adapter must exist before start, because the show* callbacks the presenter
        // may call use them.
        setupViews();
        presenter.start();
    }

    public final void setupViews() {

        widgetsRecyclerView = (RecyclerView) findViewById(R.id.rv_widgets);
        headerPlaceholder = (FrameLayout) findViewById(R.id.fl_header_placeholder);
        shareAppFloatingWidget = (ReferralShareAppFloatingWidgetView) findViewById(R.id.share_app_floating_btn);
        shareAppFloatingWidget.setOnShareAppViewsClickListener(shareAppClickListener);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);

        widgetsRecyclerView.setLayoutManager(linearLayoutManager);
        widgetsAdapter = new WidgetsAdapter(selfActivity, widgetActionListener);
        widgetsRecyclerView.setAdapter(widgetsAdapter);
        // The host receives refreshListener so that it can ask the presenter to refresh.
        if (hostListener != null) {
            hostListener.onLoginError(refreshListener);
        }
    }

    @Override
    public void showWidgets(List<OyoWidgetConfig> oyoWidgetConfigs) {
        widgetsAdapter.setWidgets(oyoWidgetConfigs);
        onContentLoaded();
    }

    @Override
    public void notifyDelegateStart() {
        super.notifyDelegateStart();
    }

    @Override
    public void forwardMessage(String eventType) {
        // The host receives retryClickListener before the base class handles the event.
        if (hostListener != null) {
            hostListener.onUserLoaded(retryClickListener);
        }
        super.forwardMessage(eventType);
    }

    @Override
    public void showHeaderImage(ReferralHeaderImageConfig headerImageConfig) {
        if (isViewUnavailable()) return;
        if (headerImageConfig == null) {
            return;
        }
        // Only one header is shown at a time. Each show*Header call replaces the previous one, and
        // a null config keeps the old header.
        headerPlaceholder.removeAllViews();
        ReferralHeaderImageWidgetView headerImageWidgetView = new ReferralHeaderImageWidgetView(getActivity());
        WidgetViewBinder<ReferralHeaderImageWidgetView, ReferralHeaderImageConfig> imageHeaderWidget =
                new ReferralHeaderImageWidget(headerImageWidgetView);
        headerPlaceholder.addView(headerImageWidgetView);
        imageHeaderWidget.bind(headerImageConfig);

        // Posted so the height is read after the new header has been laid out. Before that it is
        // typically 0, which applyScrollingOffset ignores.
        headerImageWidgetView.post(() -> applyImageHeaderHeight(headerImageWidgetView));
    }

    private void applyImageHeaderHeight(ReferralHeaderImageWidgetView headerImageWidgetView) {
        applyScrollingOffset(headerImageWidgetView.getMeasuredHeight());
    }

    @Override
    public void showWalletHeader(ReferralHeaderWalletConfig headerWalletConfig) {
        if (isViewUnavailable()) return;
        if (headerWalletConfig == null) {
            return;
        }

        headerPlaceholder.removeAllViews();
        ReferralHeaderWalletWidgetView walletHeaderWidgetView = new ReferralHeaderWalletWidgetView(getActivity());
        WidgetViewBinder<ReferralHeaderWalletWidgetView, ReferralHeaderWalletConfig> walletHeaderWidget =
                new WalletHeaderBinder(walletHeaderWidgetView, referralLinkListener);
        headerPlaceholder.addView(walletHeaderWidgetView);

        walletHeaderWidget.bind(headerWalletConfig);

        walletHeaderWidgetView.post(() -> applyWalletHeaderHeight(walletHeaderWidgetView));
    }

    private void applyWalletHeaderHeight(ReferralHeaderWalletWidgetView walletHeaderWidgetView) {
        applyScrollingOffset(walletHeaderWidgetView.getMeasuredHeight());
    }

    @Override
    public void showMaskHeader(ReferralMaskHeaderConfig maskHeaderConfig) {
        if (isViewUnavailable()) return;
        if (maskHeaderConfig == null) {
            return;
        }

        headerPlaceholder.removeAllViews();
        ReferralMaskHeaderWidgetView maskHeaderWidgetView = new ReferralMaskHeaderWidgetView(getActivity());
        WidgetViewBinder<ReferralMaskHeaderWidgetView, ReferralMaskHeaderConfig> maskHeaderBinder =
                new MaskHeaderBinder(maskHeaderWidgetView, actionClickListener);
        headerPlaceholder.addView(maskHeaderWidgetView);

        maskHeaderBinder.bind(maskHeaderConfig);

        maskHeaderWidgetView.post(() -> applyMaskHeaderHeight(maskHeaderWidgetView));
    }

    private void applyMaskHeaderHeight(ReferralMaskHeaderWidgetView maskHeaderWidgetView) {
        applyScrollingOffset(maskHeaderWidgetView.getMeasuredHeight());
    }

    // Lets the widget list overlap a quarter of the header plus 8dp
    public final void applyScrollingOffset(float headerHeight){
        // Non-positive heights, such as an unmeasured header, leave the offset unchanged.
        if(headerHeight <= 0) return;

        // Assumes the list is a direct CoordinatorLayout child, or this cast throws. Without a
        // ScrollingViewBehavior nothing is applied.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) widgetsRecyclerView.getLayoutParams();
        AppBarLayout.ScrollingViewBehavior behavior = (AppBarLayout.ScrollingViewBehavior) layoutParams.getBehavior();
        if (behavior != null) {
            // For a 401px header this passes 100 (100.25 truncated) plus 8dp in pixels.
            behavior.O((int) (headerHeight*0.25) + ViewUtils2.dpToPx(8f));
        }
    }

    @Override
    public void showShareApp(ReferralShareAppConfig shareAppConfig) {
        if (isViewUnavailable()) return;
        shareAppFloatingWidget.bind(shareAppConfig);
    }
}
