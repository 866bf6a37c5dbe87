/*
 * Shows the invite-and-earn referral screen as a thin view over ReferralMilestonePresenter. Each
 * listener field forwards a UI event to one presenter method, and the presenter calls back through
 * the ReferralMilestoneView methods to show a loader, errors, the widget list, one of three
 * headers and the floating share-app widget. The presenter is created in onCreateView from the
 * deep link stored by newInstance, started in onViewCreated after the views are looked up, and
 * stopped in onDestroyView. Each header replaces whatever the placeholder held, and once laid out,
 * its measured height sets how far the widget list overlaps the app bar.
 */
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

import unnamed.ReferralShareAppController.ShareAppClickListener;

public class ReferralMilestoneFragment extends CallbackForwardingBase
        implements ReferralMilestoneView {

    /**
     * Created anew in each onCreateView; every listener field below calls it, and those listeners
     * are only attached to views after it exists.
     */
    public ReferralMilestonePresenter presenter;
    public RecyclerView widgetsRecyclerView;
    public FrameLayout headerPlaceholder;
    public WidgetsAdapter widgetsAdapter;
    public ReferralShareAppFloatingWidgetView shareAppFloatingWidget;
    /**
     * The host activity. It is set in onAttach and again in onCreateView and cleared in
     * onDestroyView; each call on it is skipped while it is null.
     */
    public LoginCallbacks hostListener;


    /**
     * Passed to the host in setupViews; a tap reloads the widget list through the presenter.
     */
    public RightIconClickListener refreshListener = new RightIconClickListener() {
        @Override
        public void onRightIconClick() {
            presenter.loadWidgets();
        }
    };

    /**
     * Given to WidgetsAdapter. Some callbacks drop an argument: ctaMessage and gaData are ignored
     * where unused, and null is passed to the presenter in their place.
     */
    public final SearchPresenter widgetActionListener = new SearchPresenter() {
        @Override
        public void onShareAppClick(ShareAppsWidgetsConfig inviteAppConfig) {
            presenter.onShareAppSelected(inviteAppConfig);
        }

        @Override
        public void onMilestoneClicked(String deepLink) {
            presenter.onMilestoneClick(deepLink, null);
        }

        @Override
        public void onDescriptionClicked(String ctaDeepLink, String ctaMessage, String segment) {
            presenter.onSchemeClicked(ctaDeepLink, null, segment);
        }

        @Override
        public void onDescriptionLinkClicked(String deepLink, String segment) {
            presenter.onCampaignDetails(deepLink, segment);
        }

        @Override
        public void onTextWidgetClick(String deepLink, String gaData) {
            presenter.onLinkClicked(deepLink);
        }

        @Override
        public void handleReferralCode(String referralCode) {
            presenter.onReferralCodeCopied(referralCode);
        }

        @Override
        public void onCtaClick(String deepLink, String ctaMessage, String gaData) {
            presenter.onIconTextCtaClick(deepLink, null, gaData);
        }
    };

    /**
     * Attached to the floating share widget; it makes the same presenter call as the adapter's
     * onShareAppClick.
     */
    public ShareAppClickListener shareAppClickListener = new ShareAppClickListener() {
        @Override
        public void onShareAppClick(ShareAppsWidgetsConfig inviteAppConfig) {
            presenter.onShareAppSelected(inviteAppConfig);
        }
    };

    /**
     * Handed to the host by forwardMessage, so a retry after an error goes to the presenter.
     */
    public RetryClickListener retryClickListener = new RetryClickListener() {
        @Override
        public void onRetryClick() {
            presenter.onRetry();
        }
    };

    /**
     * Listener for the wallet header; a tapped link is opened the same way as a text-widget link.
     */
    public ValueCallback referralLinkListener = new ValueCallback() {
        @Override
        public void onValueChanged(String deepLink) {
            presenter.onLinkClicked(deepLink);
        }
    };

    /**
     * Listener for the mask header; the selected value is treated as a copied referral code.
     */
    public final ValueListener actionClickListener = new ValueListener() {
        @Override
        public void onValueSelected(String value) {
            presenter.onReferralCodeCopied(value);
        }
    };

    /**
     * Stores the deep link under the deep_link key that onCreateView reads back; a null link is
     * allowed and reaches the presenter as null.
     */
    public static ReferralMilestoneFragment newInstance(String deepLink) {

        Bundle args = new Bundle();
        args.putString("deep_link", deepLink);
        ReferralMilestoneFragment fragment = new ReferralMilestoneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only request code 135 reaches the presenter; results for any other code are dropped.
     */
    @Override
    public void dispatchResults(int requestCode, int[] intArray) {
        if (requestCode == 135) {
            presenter.onRequestPermissionsResult(requestCode, intArray);
        }
    }

    /**
     * Passes the value to the host's onPhoneReceived; this does nothing after onDestroyView has
     * cleared hostListener.
     */
    @Override
    public void setPageTitle(String referralCode) {
        if (hostListener == null) {
            return;
        }
        hostListener.onPhoneReceived(referralCode);
    }

    @Override
    public boolean requiresLogin() {
        return false;
    }

    @Override
    public String getScreenName() {
        return "Invite and earn";
    }

    @Override
    public String getPageName() {
        return getScreenName();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails at attach time if the activity does not implement LoginCallbacks, before any later
        // cast or host call could fail.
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
        // Set again here because onDestroyView clears it while the fragment stays attached, and a
        // fragment can get a new view without another onAttach.
        hostListener = (LoginCallbacks) getActivity();

        // A fresh presenter is built for each view. The activity is cast to BaseActivity, so a
        // host that is not one fails here with a ClassCastException.
        presenter = new ReferralMilestonePresenter(this, new MilestoneViewImpl((BaseActivity) getActivity()));
        // The deep link is delivered before start() is called in onViewCreated.
        presenter.onDeepLinkReceived(deepLink);
        return inflater.inflate(R.layout.fragment_referral_milestone, container, false);
    }

    @Override
    public void onDestroyView() {
        // The host is cleared before the presenter stops, so any callback arriving during teardown
        // skips the host.
        hostListener = null;
        presenter.stop();
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The views are looked up and the adapter is created before start, because the presenter's
        // show calls use the adapter, the placeholder and the floating widget.
        setupViews();
        presenter.start();
    }

    public final void setupViews() {

        widgetsRecyclerView = findViewSafe(R.id.rv_widgets);
        headerPlaceholder = findViewSafe(R.id.fl_header_placeholder);
        shareAppFloatingWidget = findViewSafe(R.id.share_app_floating_btn);
        shareAppFloatingWidget.setOnShareAppViewsClickListener(shareAppClickListener);

        // Vertical and not reversed, so widgets are listed top to bottom in list order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);

        widgetsRecyclerView.setLayoutManager(linearLayoutManager);
        widgetsAdapter = new WidgetsAdapter(getContext(), widgetActionListener);
        widgetsRecyclerView.setAdapter(widgetsAdapter);
        // Passes refreshListener to the host's onLoginError so the host can offer a reload.
        if (hostListener != null) {
            hostListener.onLoginError(refreshListener);
        }
    }

    @Override
    public void showWidgets(List<OyoWidgetConfig> oyoWidgetConfigs) {
        // Replaces the adapter's widgets, then calls notifyDelegateEnd, the counterpart of the
        // notifyDelegateStart that showLoader triggers.
        widgetsAdapter.setWidgets(oyoWidgetConfigs);
        notifyDelegateEnd();
    }

    @Override
    public void showLoader() {
        notifyDelegateStart();
    }

    @Override
    public void showError(String message) {
        forwardMessage(message);
    }

    @Override
    public void notifyDelegateStart() {
        super.notifyDelegateStart();
    }

    @Override
    public void forwardMessage(String eventType) {
        if (hostListener != null) {
            // Before the base handling, hands the host retryClickListener so a retry reaches the
            // presenter; skipped when hostListener is null.
            hostListener.onUserLoaded(retryClickListener);
        }
        super.forwardMessage(eventType);
    }

    @Override
    public void showHeaderImageWidget(ReferralHeaderImageConfig headerImageConfig) {
        // Nothing happens when the fragment is inactive; a null config leaves the current header
        // in place.
        if (isNotActive()) return;
        if (headerImageConfig == null) {
            return;
        }
        // Only one header is shown at a time: the placeholder is emptied before the new view is
        // added, as in the wallet and mask variants.
        headerPlaceholder.removeAllViews();
        ReferralHeaderImageWidgetView headerImageWidgetView = new ReferralHeaderImageWidgetView(getActivity());
        BaseWidget<ReferralHeaderImageWidgetView, ReferralHeaderImageConfig> imageHeaderWidget =
                new ReferralHeaderImageWidget(headerImageWidgetView);
        headerPlaceholder.addView(headerImageWidgetView);
        imageHeaderWidget.bind(headerImageConfig);

        // The height is read in a posted runnable because the view's measured height stays 0 until
        // layout has run, and applyScrollingOffset ignores 0.
        headerImageWidgetView.post(() -> applyImageHeaderHeight(headerImageWidgetView));
    }

    private void applyImageHeaderHeight(ReferralHeaderImageWidgetView headerImageWidgetView) {
        applyScrollingOffset(headerImageWidgetView.getMeasuredHeight());
    }

    @Override
    public void showHeaderWalletWidget(ReferralHeaderWalletConfig headerWalletConfig) {
        if (isNotActive()) return;
        if (headerWalletConfig == null) {
            return;
        }

        // Replaces any previous header, then wires the link listener before binding the config.
        headerPlaceholder.removeAllViews();
        ReferralHeaderWalletWidgetView walletHeaderWidgetView = new ReferralHeaderWalletWidgetView(getActivity());
        walletHeaderWidgetView.setListener(referralLinkListener);
        headerPlaceholder.addView(walletHeaderWidgetView);

        walletHeaderWidgetView.bind(headerWalletConfig);

        walletHeaderWidgetView.post(() -> applyWalletHeaderHeight(walletHeaderWidgetView));
    }

    private void applyWalletHeaderHeight(ReferralHeaderWalletWidgetView walletHeaderWidgetView) {
        applyScrollingOffset(walletHeaderWidgetView.getMeasuredHeight());
    }

    @Override
    public void setMaskHeader(ReferralMaskHeaderConfig maskHeaderConfig) {
        if (isNotActive()) return;
        if (maskHeaderConfig == null) {
            return;
        }

        // Replaces any previous header, then wires the copy listener before binding the config.
        headerPlaceholder.removeAllViews();
        ReferralMaskHeaderWidgetView maskHeaderWidgetView = new ReferralMaskHeaderWidgetView(getActivity());
        maskHeaderWidgetView.setListener(actionClickListener);
        headerPlaceholder.addView(maskHeaderWidgetView);

        maskHeaderWidgetView.bind(maskHeaderConfig);

        maskHeaderWidgetView.post(() -> applyMaskHeaderHeight(maskHeaderWidgetView));
    }

    private void applyMaskHeaderHeight(ReferralMaskHeaderWidgetView maskHeaderWidgetView) {
        applyScrollingOffset(maskHeaderWidgetView.getMeasuredHeight());
    }

    // Lets the widget list overlap a quarter of the header plus 8dp
    public final void applyScrollingOffset(float headerHeight){
        // A height of zero or less, as from a view not yet measured, leaves the current overlap
        // unchanged.
        if(headerHeight <= 0) return;

        // The casts assume the list's direct parent is a CoordinatorLayout and that its behavior
        // is an AppBarLayout.ScrollingViewBehavior or is unset.
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) widgetsRecyclerView.getLayoutParams();
        AppBarLayout.ScrollingViewBehavior behavior = (AppBarLayout.ScrollingViewBehavior) layoutParams.getBehavior();
        if (behavior != null) {
            // Example: a 400 px header gives (int) 100.0 = 100 px plus 8 dp converted to pixels; a
            // 402 px header also gives 100, because the fraction is truncated.
            behavior.setOverlayTop((int) (headerHeight*0.25) + AppUtils2.dpToPx(8f));
        }
    }

    @Override
    public void addShareAppWidget(ReferralShareAppConfig shareAppConfig) {
        if (isNotActive()) return;
        // Binds the config to the floating widget found in setupViews; this is skipped while the
        // fragment is inactive.
        shareAppFloatingWidget.bind(shareAppConfig);
    }
}
