/*
 * Runs a wizard page: a list with a collapsing header, an embedded video player and an FAQ dialog,
 * all driven by a presenter. onActivityCreated creates the presenter, subscribes to its cart and
 * plan streams, hands it the player callbacks, registers a local broadcast receiver for shortlist
 * changes and passes the referral code, then builds the views and starts the presenter. Cart
 * states fill the list adapter, plan states open the FAQ dialog, and the player callbacks start or
 * tear down video playback. onDestroyView unregisters the receiver and stops and drops the
 * presenter, while onAttach and onDetach set and clear the context.
 */
package unnamed;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.oyowizard.presenter.OyoWizardPresenterImpl;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;
import com.lormevan.consumer.ui.dialog.faq.model.OyoFaqTncConfig;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class WizardDetailFragment extends BaseFragment implements View.OnClickListener {

    public RecyclerView recyclerView;
    public CollapsingToolbarLayout collapsingToolbar;
    public SimpleIconView infoIcon, closeIcon;
    public UrlImageView backgroundImage;
    public VideoView videoView;
    public FrameLayout videoContainer;
    public WizardAdapter adapter;
    public WizardPresenter presenter;
    public SimpleIconView stopVideoIcon;
    public OyoProgressBar videoProgress;
    /**
     * Set to true once by checkVisibleItems and not reset by this class, so that presenter call
     * happens at most once per fragment instance.
     */
    public boolean hasNotifiedItemVisible;
    /**
     * Registered in onActivityCreated and unregistered in onDestroyView, which nulls it so a
     * second onDestroyView does not unregister it again.
     */
    public BroadcastReceiver shortlistReceiver;

    public static BaseFragment newInstance(String referralCode) {
        WizardDetailFragment fragment = new WizardDetailFragment();
        Bundle bundle = new Bundle();
        // The key is spelled "referal_code" and must match the getString in onActivityCreated.
        bundle.putString("referal_code", referralCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    // Notifies the presenter once when the deal banner (view type 13) becomes visible.
    public final void checkVisibleItems() {
        // The cast relies on the LinearLayoutManager that setupViews installs.
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int end = layoutManager.findLastVisibleItemPosition();
        // The range is inclusive; for example, first 2 and last 5 checks positions 2 to 5. With no
        // items both positions are -1, the loop runs once, and the lookup returns null, which is
        // skipped.
        for (int i = layoutManager.findFirstVisibleItemPosition(); i <= end; i++) {
            // Every holder the adapter creates must be a WizardViewHolder, or this cast throws.
            WizardViewHolder viewHolder = (WizardViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if (!hasNotifiedItemVisible && viewHolder != null && 13 == viewHolder.getItemViewType()) {
                presenter.onInfoClicked();
                hasNotifiedItemVisible = true;
            }
        }
    }

    public final void setVideoVisible(boolean visible) {
        // The false branch only hides and stops the spinner; callers that need the container gone,
        // such as onRetry, hide it themselves.
        if (visible) {
            videoView.start();
            videoContainer.setVisibility(View.VISIBLE);
        } else {
            videoProgress.setVisibility(View.GONE);
            videoProgress.stopSpinning();
        }
    }

    public final void setupViews() {
        baseActivity.supportPostponeEnterTransition();
        Toolbar toolbar = findViewSafe(R.id.toolbar);
        toolbar.setNavigationIcon(null);
        baseActivity.setSupportActionBar(toolbar);
        View toolbarContainer = getLayoutInflater().inflate(R.layout.wizard_tool_bar, null);
        // The header was inflated with no parent, so it gets explicit params here: full width and
        // 100dp high, the same value AppBarOffsetListener uses as its expanded height.
        toolbar.addView(toolbarContainer, new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, AppUtils2.dpToPx(100.0F)));

        AppBarLayout appBarLayout = findViewSafe(R.id.app_bar_layout);
        collapsingToolbar = findViewSafe(R.id.collapsing_toolbar);
        backgroundImage = findViewSafe(R.id.wizard_background_image);
        infoIcon = toolbarContainer.findViewById(R.id.icon_info);
        closeIcon = toolbarContainer.findViewById(R.id.icon_close);
        recyclerView = findViewSafe(R.id.wizard_recycler_view);
        videoView = findViewSafe(R.id.video);
        videoContainer = findViewSafe(R.id.video_container);
        videoProgress = findViewSafe(R.id.video_progress);
        stopVideoIcon = findViewSafe(R.id.stop_video);

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter takes the presenter, so the presenter must exist before setupViews runs, as
        // onActivityCreated arranges.
        adapter = new WizardAdapter(context, null, presenter);
        recyclerView.setAdapter(adapter);

        infoIcon.setOnClickListener(this);
        closeIcon.setOnClickListener(this);
        stopVideoIcon.setOnClickListener(this);

        collapsingToolbar.setStatusBarScrimColor(ResourceUtils.getColor(R.color.wizard_black));
        // No image URL is given, so the background shows the fallback drawable.
        ImageRequestBuilder.with(getContext()).fallbackDrawable(
                ResourceUtils.getDrawable(baseActivity, R.drawable.wiz_det_bg_img1)).imageView(backgroundImage).
                into();
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this, appBarLayout, toolbar, toolbarContainer));
        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // The end of the video is reported to the presenter as tutorial option 1.
                WizardDetailFragment.this.presenter.onTutorialOption(1);
            }
        });
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Once the video is prepared the spinner is hidden; playback was already started
                // by setVideoVisible(true).
                setVideoVisible(false);
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Every scroll checks the visible rows again; the flag keeps the presenter call to
                // one.
                checkVisibleItems();
            }
        });
        // The loading dialog stays up until applyWizardState receives a non-null state while the
        // fragment is active.
        baseActivity.showDefaultLoadingDialog();
    }

    public final void applyWizardState(WizardState2 wizardState) {
        // States that arrive after the fragment is no longer active are dropped, and the loading
        // dialog is not dismissed for them.
        if (!isNotActive()) {
            if (wizardState != null) {
                baseActivity.dismissProgressDialog();
                infoIcon.setVisibility(wizardState.isEnabled ? View.VISIBLE : View.GONE);
                // A null or empty item list keeps the adapter's current items, though the dialog
                // is still dismissed and the info icon updated.
                if (!AppUtils2.isNullOrEmptyCollection(wizardState.items)) {
                    adapter.setItems(wizardState.items);
                }
            }
        }
    }

    public final void showFaqDialog(WizardPlanState faqData) {
        OyoFaqTncConfig faqTncConfig = new OyoFaqTncConfig();
        faqTncConfig.faqList = faqData.faqList;
        faqTncConfig.type = 21;

        FaqTncDialog tncDialog = new FaqTncDialog(getActivity(), faqTncConfig);
        tncDialog.setListener(new FaqListenerAdapter() {
            @Override
            public void onFaqSelected(FaqVm faqVm) {
                // The dialog can outlive the view, and onDestroyView nulls the presenter, so each
                // callback checks it first.
                if (presenter != null) {
                    presenter.onFaqClicked(faqVm);
                }
            }

            @Override
            public void onTermsClicked() {
                if (presenter != null) {
                    presenter.showTermsAndConditions();
                }
            }
        });
        tncDialog.show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A new presenter is created each time the activity is created, replacing any earlier one.
        presenter = new OyoWizardPresenterImpl(new WizardPageNavigator((BaseActivity) context), new WizardDetailInteractor());
        addDisposable(presenter.subscribeCart(new DisposableObserver2<WizardState2>() {
            @Override
            public void onNext(WizardState2 wizardState) {
                applyWizardState(wizardState);
            }
        }));

        addDisposable(presenter.subscribePlan(new DisposableObserver2<WizardPlanState>() {
            @Override
            public void onNext(WizardPlanState planState) {
                showFaqDialog(planState);
            }
        }));

        // The presenter drives playback through playerCallbacks, which must already be built here;
        // it is a field initializer, so it is.
        presenter.setTutorialView(playerCallbacks);
        shortlistReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Broadcasts after the fragment is inactive, or with another action, are ignored;
                // missing extras arrive as -1, so a broadcast without hotel_id updates hotel -1.
                if (!isNotActive() && intent != null && "action_hotel_shortlist_state_changed".equals(
                        intent.getAction())) {
                    int hotelId = intent.getIntExtra("hotel_id", -1);
                    int shortlistState = intent.getIntExtra("shortlist_state", -1);
                    WizardDetailFragment.this.presenter.updateHotelShortlistState(hotelId, shortlistState);
                }
            }
        };
        LocalBroadcastManager.getInstance(baseActivity).registerReceiver(shortlistReceiver,
                new IntentFilter("action_hotel_shortlist_state_changed"));
        // Without arguments the presenter gets no source.
        if (getArguments() != null) {
            presenter.setSource(getArguments().getString("referal_code"));
        }
        // Views are built before start so that applyWizardState finds the adapter and info icon it
        // uses.
        setupViews();
        presenter.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building views and the adapter, and cleared again in onDetach.
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.buy_membership:
                presenter.onBuyNowClicked();
                return;
            case R.id.icon_close:
                // Close only acts when the hosting activity implements RefreshListener; otherwise
                // the tap is ignored.
                if (getActivity() instanceof RefreshListener) {
                    ((RefreshListener) getActivity()).onRefresh();
                    return;
                }
                return;
            case R.id.icon_info:
                presenter.onInfoClicked();
                return;
            case R.id.stop_video:
                // The stop-video icon is routed to the presenter's back handling, not straight to
                // the player.
                presenter.onBackPressed();
                return;
            case R.id.tv_complete_transaction_button:
                presenter.onPurchaseClicked();
                return;
            default:
                return;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {
        return layoutInflater.inflate(R.layout.wizard_page, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (shortlistReceiver != null) {
            // The receiver is removed before the presenter is stopped, so no shortlist update
            // reaches a stopped presenter.
            LocalBroadcastManager.getInstance(baseActivity).unregisterReceiver(shortlistReceiver);
            shortlistReceiver = null;
        }
        presenter.stop();
        presenter = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        context = null;
    }

    @Override
    public String getScreenName() {
        return "Wizard Detail Fragment";
    }

    @Override
    public boolean requiresLogin() {
        return true;
    }

    // Resizes the toolbar and its header as the app bar collapses.
    public class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
        public final WizardDetailFragment fragment;
        public final AppBarLayout layout;
        public final Toolbar toolbar;
        /**
         * 100dp, the full header height; the toolbar never shrinks below collapsedHeight, 70dp.
         */
        public final int expandedHeight;
        public final int collapsedHeight;
        /**
         * Starts at -1, so the first callback with offset 0 still counts as a change and posts a
         * resize.
         */
        public int lastOffset;
        public final View view;

        public class AppBarOffsetRunnable implements Runnable {
            public final AppBarOffsetListener listener;
            public final int offset;

            public AppBarOffsetRunnable(AppBarOffsetListener appBarOffsetListener, int offset) {
                this.listener = appBarOffsetListener;
                this.offset = offset;
            }

            @Override
            public void run() {
                // The offset is 0 when fully expanded and negative as the bar collapses; at 1
                // pixel per dp an offset of -20 gives 80, and -50 gives 50, which is raised to 70.
                int height = this.listener.expandedHeight + this.offset;
                if (height < this.listener.collapsedHeight) {
                    height = this.listener.collapsedHeight;
                }
                // The toolbar and the inflated header get the same height so they shrink together.
                ViewGroup.LayoutParams toolBarLayoutParam = this.listener.toolbar.getLayoutParams();
                toolBarLayoutParam.height = height;
                this.listener.toolbar.setLayoutParams(toolBarLayoutParam);
                ViewGroup.LayoutParams wizardHeaderLayoutParams = this.listener.view.getLayoutParams();
                wizardHeaderLayoutParams.height = height;
                this.listener.view.setLayoutParams(wizardHeaderLayoutParams);
            }
        }

        public AppBarOffsetListener(WizardDetailFragment fragment,
                                    AppBarLayout layout, Toolbar toolbar, View view) {

            this.fragment = fragment;
            this.layout = layout;
            this.toolbar = toolbar;
            this.view = view;
            expandedHeight = AppUtils2.dpToPx(100.0F);
            collapsedHeight = AppUtils2.dpToPx(70.0F);
            lastOffset = -1;
        }

        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if (lastOffset - verticalOffset != 0) {
                lastOffset = verticalOffset;
                // The resize is posted to the layout's message queue instead of being applied
                // inside the offset callback.
                layout.post(new AppBarOffsetRunnable(this, verticalOffset));
            }
        }
    }

    /**
     * Handed to the presenter in onActivityCreated. onLinkClicked hides the system bars, shows the
     * player and its spinner and loads the URI, onDismiss tells the adapter, and onRetry stops and
     * hides the player.
     */
    public LinkListener playerCallbacks = new LinkListener() {
        @Override
        public void onLinkClicked(Uri uri) {
            AppUtils2.hideSystemUi(baseActivity.getWindow().getDecorView());
            setVideoVisible(true);
            videoProgress.setVisibility(View.VISIBLE);
            videoProgress.startSpinning();
            videoView.setVideoURI(uri);
        }

        @Override
        public void onDismiss() {
            // The adapter exists only after setupViews, so a dismiss before that is ignored.
            if (adapter != null) {
                adapter.onVideoDismissed();
            }
        }

        @Override
        public void onRetry() {
            // Restores the system bars that onLinkClicked hid, then stops and suspends the player
            // before hiding its container and spinner.
            AppUtils2.showSystemUi(baseActivity.getWindow().getDecorView());
            videoView.stopPlayback();
            videoView.suspend();
            videoContainer.setVisibility(View.GONE);
            setVideoVisible(false);
        }
    };

}
