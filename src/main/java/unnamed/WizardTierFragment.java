/*
 * Drives a membership tier-plan screen: it builds two rows of plan cards (full and collapsed) from
 * presenter data, shows content in a RecyclerView, plays an optional tutorial video and sends
 * clicks and purchases to a presenter. onActivityCreated builds the presenter, then initViews
 * subscribes to its state streams and wires listeners, and only then is the presenter started, so
 * every emitted state has an observer. A scroll listener keeps the expanded plan row, a collapsed
 * copy and a black background strip in place relative to the toolbar. It uses totalScrollY, the
 * fade flags and the animators that animateCollapsedTierHolder updates.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.oyowizard.presenter.WizardTierPresenter;
import com.lormevan.consumer.oyowizard.ui.TierPlanView;
import com.lormevan.consumer.oyowizard.ui.TierPlanViewCollapsed;
import com.lormevan.consumer.oyowizard.ui.WizardPageActivity;
import com.lormevan.consumer.oyowizard.ui.WizardPurchaseButton;
import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;
import com.lormevan.consumer.ui.dialog.faq.model.OyoFaqTncConfig;
import com.lormevan.consumer.ui.view.OyoLinearLayout;
import com.lormevan.consumer.ui.view.OyoProgressBar;
import com.lormevan.consumer.ui.view.SimpleIconView;
import com.lormevan.consumer.ui.view.UrlImageView;

public class WizardTierFragment extends BaseFragment implements View.OnClickListener {

  /**
   * Duration in milliseconds for the collapsed-holder fade and slide; the text container fade runs
   * for half of it (250 ms).
   */
  private static final long DEFAULT_DURATION = 500;
  public LinearLayoutManager layoutManager;
  /**
   * Latches after the first report from checkTierCardLoaded so the presenter hears about visible
   * tier cards once per fragment instance.
   */
  public boolean hasReportedTierCards;
  public WizardAdapter adapter;
  public WizardTierPresenterContract presenter;
  public SimpleIconView infoIcon;
  public WizardPurchaseButton purchaseButton;
  public OyoLinearLayout tierPlanContainer, collapsedTierContainer, buyButtonContainer;
  public FrameLayout tierPlanAndTextContainer, collapsedHolder, headerLayout, extraBlackBackground;
  /**
   * Set true when a fade-in starts and false when a fade-out starts; the scroll listener's
   * collapsed-holder positioning runs only while it is true.
   */
  public boolean isTierPlanHidden = false;
  public boolean isFadingOut = false;
  /**
   * The two "Ended" flags go false when their animation starts and back to true on end or cancel,
   * so they mark that no fade in that direction is running.
   */
  public boolean isFadeInEnded = true;
  public boolean isFadeOutEnded = true;
  public FrameLayout toolbar3;
  /**
   * Running sum of every dy the scroll listener sees; it is never reset here, so it tracks the
   * list's offset from its first scroll event.
   */
  public int totalScrollY;
  /**
   * Scratch rect reused by shouldFadeIn and shouldFadeOut to avoid allocating on every scroll
   * event.
   */
  public Rect visibleRect = new Rect();
  public ObjectAnimator collapsedHolderTranslationAnimator;
  public ObjectAnimator collapsedHolderAlphaAnimator;
  public ObjectAnimator textContainerAlphaAnimator;
  public VideoView videoView;
  public FrameLayout videoContainer;
  /**
   * Cached global top of the fragment container; 0 means not yet measured, see getStatusBarHeight.
   */
  public int statusBarHeight;
  public OyoProgressBar videoProgressBar;
  public UrlImageView backgroundImage;
  public FrameLayout tierFragmentContainer;

  /**
   * Both values travel in the fragment arguments under the keys read back in onActivityCreated, so
   * the fragment survives recreation with them.
   */
  public static BaseFragment newInstance(boolean isTierUpgrade, String source) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("wizard_tier_upgrade", isTierUpgrade);
    bundle.putString("referal_code", source);
    WizardTierFragment fragment = new WizardTierFragment();
    fragment.setArguments(bundle);

    return fragment;
  }

  @Override
  public String getScreenName() {
    return "Wizard Tier Plans Page";
  }

  @Override
  public boolean requiresLogin() {
    return true;
  }

  @Override
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return layoutInflater.inflate(R.layout.fragment_wizard_tier, container, false);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The presenter must exist before initViews, because the adapter, the video listener and the
    // three subscriptions all take it from this field.
    presenter = new WizardTierPresenter(
        new WizardPageNavigator((BaseActivity) context),
        new WizardDetailInteractor());
    // Without arguments the presenter gets no source and no loading state, but the views are still
    // initialised and the presenter still started.
    if (getArguments() != null) {
      presenter.setSource(getArguments().getString("referal_code"));
      boolean isWizardRenewal = ((WizardPageActivity) context)
          .getIntent()
          .getBooleanExtra("wizard_renewal", false);
      // An upgrade link's page asks for the member's upgrade plans (the presenter's start reads it).
      ((WizardTierPresenter) presenter).isUpgrade = ((WizardPageActivity) context)
          .getIntent()
          .getBooleanExtra("wizard_tier_upgrade", false);
      presenter.setLoadingState(getArguments().getBoolean("wizard_tier_upgrade"), isWizardRenewal);
    }
    initViews();
    // Started last so the subscriptions made in initViews are already attached when the presenter
    // begins emitting.
    presenter.start();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Stores the context that the presenter, adapter and layout manager are built from; it is
    // cleared again in onDetach.
    this.context = context;
  }

  @Override
  public void onDetach() {
    super.onDetach();
    this.context = null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The presenter is stopped and nulled here; the FAQ dialog listeners check for null because a
    // dialog can still call back afterwards.
    presenter.stop();
    this.presenter = null;
  }

  private void selectCollapsedTier(TierPlanViewCollapsed item) {
    selectTier(item, false);
  }

  private void selectTierPlan(TierPlanView item) {
    selectTier(item, false);
  }

  public void closeWizard() {
    if (getActivity() instanceof RefreshListener) {
      ((RefreshListener) getActivity()).onRefresh();
    }
  }

  /**
   * Rebuilds both rows from scratch with one child per plan, so child index i in either container
   * always matches config.plans index i. A null config leaves the current rows untouched.
   */
  public final void populateTierPlans(TierPlanConfig config) {
    if (config == null) {
      return;
    }

    tierPlanContainer.removeAllViews();
    collapsedTierContainer.removeAllViews();
    for (int index = 0; index < config.plans.size(); index++) {
      tierPlanContainer.addView(createTierPlanView(config, index));
      collapsedTierContainer.addView(createCollapsedTierView(config, index));
    }
  }

  /**
   * Each card carries its position and the config as view tags; selectTier reads both back when
   * the card is clicked. The width depends only on the plan count, so all cards in a row share it.
   */
  public final TierPlanViewCollapsed createCollapsedTierView(TierPlanConfig config, int index) {
    final int width = TierLayoutUtils.getItemWidth(config.plans.size());
    FilterOptionModel plan = config.plans.get(index);
    TierPlanViewCollapsed item = new TierPlanViewCollapsed(getContext());
    item.setTierTheme(new TierTheme(plan.getCount()));
    item.bindPlan(plan, ((WizardTierPresenter) presenter).renewal);
    item.setTag(R.id.wizard_tier_plan_position, index);
    item.setTag(R.id.wizard_tier_plan_config, config);
    item.setOnClickListener(this);
    item.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    // Selection is posted so it runs after the card has been added to its container and attached;
    // it passes false so the presenter is not told about a preselected plan.
    if (plan.isSelected()) {
      item.post(() -> selectCollapsedTier(item));
    }
    return item;
  }

  /**
   * Same construction as the collapsed card, but for the full-size row.
   */
  public final TierPlanView createTierPlanView(TierPlanConfig config, int index) {
    final int width = TierLayoutUtils.getItemWidth(config.plans.size());
    FilterOptionModel plan = config.plans.get(index);
    TierPlanView item = new TierPlanView(getContext());
    item.setTierTheme(new TierTheme(plan.getCount()));
    item.bindPlan(plan, ((WizardTierPresenter) presenter).renewal);
    item.setTag(R.id.wizard_tier_plan_position, index);
    item.setTag(R.id.wizard_tier_plan_config, config);
    item.setOnClickListener(this);
    item.setLayoutParams(new LinearLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
    if (plan.isSelected()) {
      item.post(() -> selectTierPlan(item));
    }
    return item;
  }

  /**
   * Uses the container's global top as the status bar or notch height. A measured top of 0 is
   * never cached, so the rect is measured again on each call until it becomes non-zero; for
   * example a top of 72 px is cached and returned from then on.
   */
  public final int getStatusBarHeight() {
    if (statusBarHeight == 0) {
      Rect rectangle = new Rect();
      tierFragmentContainer.getGlobalVisibleRect(rectangle);
      statusBarHeight = rectangle.top;
    }
    DebugLogger2.log("statur bar/notch height = " + statusBarHeight);
    return statusBarHeight;
  }

  /**
   * Puts the collapsed holder back at its layout position and shifts the black background so its
   * bottom lines up with the toolbar's bottom.
   */
  public final void moveBlackBackgroundOut() {
    collapsedHolder.setTranslationY(0);
    extraBlackBackground.setTranslationY(toolbar3.getBottom() - extraBlackBackground.getBottom());
  }

  /**
   * Shifts the collapsed holder so its top sits exactly at the toolbar's bottom, and returns the
   * black background to its layout position.
   */
  public final void moveCollapsedHolderOut() {
    collapsedHolder.setTranslationY(toolbar3.getBottom() - collapsedHolder.getTop());
    extraBlackBackground.setTranslationY(0);
  }

  /**
   * Starting shows the video container; stopping only hides the spinner and leaves playback and
   * the container alone, which is why onPrepared can call it to drop the spinner once the video is
   * ready.
   */
  public final void setVideoPlaying(boolean isPlaying) {
    if (isPlaying) {
      videoView.start();
      videoContainer.setVisibility(View.VISIBLE);
    } else {
      videoProgressBar.setVisibility(View.GONE);
      videoProgressBar.stopSpinning();
    }
  }

  public final void initViews() {
    // Postpones the activity's enter transition while the views are set up.
    baseActivity.supportPostponeEnterTransition();

    tierFragmentContainer = findViewSafe(R.id.wizard_tier_fragment_container);

    infoIcon = findViewSafe(R.id.icon_info);
    SimpleIconView closeIcon = findViewSafe(R.id.icon_close);
    RecyclerView recyclerView = findViewSafe(R.id.wizard_recycler_view);
    videoView = findViewSafe(R.id.video);
    videoContainer = findViewSafe(R.id.video_container);
    videoProgressBar = findViewSafe(R.id.video_progress);
    toolbar3 = findViewSafe(R.id.wizard_tool_bar);
    SimpleIconView stopVideoIcon = findViewSafe(R.id.stop_video);
    tierPlanContainer = findViewSafe(R.id.wizard_tier_plan_container);
    collapsedTierContainer = findViewSafe(R.id.wizard_tier_plan_collapsed_container);
    tierPlanAndTextContainer = findViewSafe(R.id.wizard_tier_plan_and_text_container);
    collapsedHolder = findViewSafe(R.id.wizard_tier_plan_collapsed_holder);
    extraBlackBackground = findViewSafe(R.id.extra_black_bg);
    buyButtonContainer = findViewSafe(R.id.wizard_buy_button_container);
    headerLayout = findViewSafe(R.id.wizard_tier_fragment_header);
    backgroundImage = findViewSafe(R.id.wizard_background_image);
    ImageRequestBuilder.with(getContext())
        .fallbackDrawable(ResourceUtils.getDrawable(baseActivity, R.drawable.ic_wizard_circle))
        .imageView(findViewSafe(R.id.wizard_circle))
        .into();
    // The header stays hidden until applyTierPlanState receives the first state.
    headerLayout.setVisibility(View.GONE);
    layoutManager = new LinearLayoutManager(context);
    recyclerView.setLayoutManager(layoutManager);
    // The adapter starts with no items; applyTierPlanState fills it later.
    adapter = new WizardAdapter(context, null, presenter);
    recyclerView.setAdapter(adapter);
    purchaseButton = findViewSafe(R.id.wizard_purchase_button);

    infoIcon.setOnClickListener(this);
    closeIcon.setOnClickListener(this);
    stopVideoIcon.setOnClickListener(this);
    purchaseButton.setOnClickListener(this);

    // Reaching the end of the tutorial video is reported to the presenter as option 1.
    videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        presenter.onTutorialOption(1);
      }
    });

    videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {
        setVideoPlaying(false);
      }
    });
    // This loading dialog is dismissed in applyTierPlanState when the first tier state arrives.
    baseActivity.showDefaultLoadingDialog();
    presenter.setTutorialView(videoPlayerListener);

    // Each subscription is registered with addDisposable; cart state rebuilds the plans and list,
    // plan state opens the FAQ dialog, and purchase state updates the buy button.
    addDisposable(
        presenter.subscribeCart(
            new DisposableObserver2<WizardState2>() {
              @Override
              public void onNext(WizardState2 wizardState2) {
                applyTierPlanState(wizardState2);
              }
            }));

    addDisposable(
        presenter.subscribePlan(
            new DisposableObserver2<WizardPlanState>() {
              @Override
              public void onNext(WizardPlanState faqData) {
                showFaqDialog(faqData);
              }
            }));

    addDisposable(
        presenter.openDialog(
            new DisposableObserver2<WizardPurchaseState>() {
              @Override
              public void onNext(WizardPurchaseState purchaseState) {
                updatePurchaseButton(purchaseState);
              }
            }));

    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      private int scrollDelta = 0;
      // Read once when the listener is created and reused on every scroll event.
      private int toolbarHeight = ResourceUtils.getDimensionPixelSize(R.dimen.wizard_toolbar_height);

      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
      }

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        // Nothing is moved while the adapter is missing or empty, and those events are not added
        // to totalScrollY.
        if (recyclerView.getAdapter() != null && recyclerView.getAdapter().getItemCount() > 0) {
          totalScrollY += dy;
          int currentScroll = layoutManager.findFirstVisibleItemPosition();
          int minTrans = -tierPlanAndTextContainer.getHeight();

          // Only adapter positions 0 and 1 are inspected; the lookup gives null for a position
          // with no laid-out holder, which the type defaults of -1 cover.
          WizardViewHolder firstVisibleHolder = (WizardViewHolder) recyclerView.findViewHolderForAdapterPosition(0);
          WizardViewHolder secondVisibleHolder = (WizardViewHolder) recyclerView.findViewHolderForAdapterPosition(1);

          int firstHolderType = -1;
          int secondHolderType = -1;

          if (firstVisibleHolder != null) {
            firstHolderType = firstVisibleHolder.getItemViewType();
          }

          if (secondVisibleHolder != null) {
            secondHolderType = secondVisibleHolder.getItemViewType();
          }

          // if special row not visible ie. h = 0 DO NOT EXECUTE THIS BLOCK
          if (!(firstVisibleHolder == null && secondVisibleHolder == null) &&
              (firstHolderType == 11 ||
              secondHolderType == 11)) {
            // Runs only when position 0 or 1 is a tier info row (type 11); the casts show type 14
            // at position 0 is an expiry row, which then has the tier info row at position 1.
            Rect mWizardTierPlanTextContainerRect = new Rect();
            Rect mRecyclerviewTierInfoRect = new Rect();

            // Step 1: find the rect relative to recyclerview for expiry row
            if (firstHolderType == 11) {
              // When the tier info row is first, the same rect serves both as the text container
              // reference and as the tier info position.
              final WizardTierInfoViewHolder holder =
                  (WizardTierInfoViewHolder) firstVisibleHolder;
              holder.getVisibleRect(mWizardTierPlanTextContainerRect);
              holder.getVisibleRect(mRecyclerviewTierInfoRect);
            } else if (firstHolderType == 14) {
              final WizardExpiryViewHolder holder = (WizardExpiryViewHolder) firstVisibleHolder;
              holder.getVisibleRect(mWizardTierPlanTextContainerRect);

              if (secondVisibleHolder != null) {
                ((WizardTierInfoViewHolder) secondVisibleHolder).getVisibleRect(
                    mRecyclerviewTierInfoRect);
              }
            }

            // Step 2: find the rect relative to recyclerview for tier info row
            if (firstVisibleHolder == null && secondHolderType == 11) {
              // Covers position 0 not being laid out while position 1 is the tier info row; the
              // text container rect then stays empty.
              WizardTierInfoViewHolder viewHolder = (WizardTierInfoViewHolder) secondVisibleHolder;
              viewHolder.getVisibleRect(mRecyclerviewTierInfoRect);
            }

            // Step 2.5: Find out the Rect of tier info with respect to RootView
            Rect mRootViewWizardTierPlanContainerRect = new Rect();
            // This global rect is used only in the log line below.
            tierPlanAndTextContainer.getGlobalVisibleRect(mRootViewWizardTierPlanContainerRect);

            // Step 3: Calculate the proper translation
            float translation = mWizardTierPlanTextContainerRect.bottom
                - toolbarHeight
                - tierPlanAndTextContainer.getHeight() - getStatusBarHeight();
            // Starts at minTrans, the container's negative height. When translation is not below
            // it, the value follows -1.2 times totalScrollY and is capped at 0; for totalScrollY
            // 100 that gives -120.
            float finalTransY = minTrans;
            if (!(translation < finalTransY)) {
              finalTransY = -totalScrollY * 1.2f;
              if (finalTransY > 0) {
                finalTransY = 0;
              }
            }

            scrollDelta += dy;

            // The expanded row moves up faster than the list: totalScrollY 100 shifts it by -130
            // px.
            tierPlanAndTextContainer.setTranslationY((float) (-totalScrollY * 1.3));
            // Both checks pass -50 as the dp offset; fade-in needs a downward scroll, fade-out an
            // upward one, so at most one runs per event.
            if (shouldFadeIn(dy, isTierPlanHidden, -50)) {
              DebugLogger2.logWithTag("pos: ", "fade in");
              animateTierHolderIn();
            } else if (shouldFadeOut(dy, isFadingOut, -50)) {
              DebugLogger2.logWithTag("pos: ", "fade out");
              animateCollapsedHolderOut();
            }
            DebugLogger2.logWithTag("pos: ", "states 1,2,3,4,5 cond - " + isTierPlanHidden
                + "&&" + isFadeInEnded + "&&" + isFadeOutEnded);
            // The holder and background are repositioned only when the collapsed row is showing
            // and neither fade animation is still running, so direct translation never fights an
            // animator.
            if (isTierPlanHidden && isFadeInEnded && isFadeOutEnded) {

              // Compares the tier info row's top, less a 15 dp margin, with the collapsed holder's
              // bottom to tell whether the holder now overlaps the list section.
              if (mRecyclerviewTierInfoRect.top - AppUtils2.dpToPx(15) <=
                  collapsedHolder.getBottom()) {
                // Collapsed holder has "entered" the recyclerview section
                // Hide it if user is scrolling up, otherwise DO NOT hide it while scrolling down;
                // in the latter case, black background will also be hidden.
                if (dy < 0 && mRecyclerviewTierInfoRect.top - dy - AppUtils2.dpToPx(15) >
                    collapsedHolder.getBottom()) {
                  DebugLogger2.logWithTag("pos: ", "state 1");
                  moveCollapsedHolderOut();
                } else if (dy > 0 && (mRecyclerviewTierInfoRect.top - dy - AppUtils2.dpToPx(15) >
                    collapsedHolder.getBottom())) {
                  DebugLogger2.logWithTag("pos: ", "state 2");
                  moveBlackBackgroundOut();
                } else {
                  DebugLogger2.logWithTag("pos: ", "state 3");
                  // State 3 moves the holder and background together by -dy so they track the list
                  // exactly for this event.
                  collapsedHolder.setTranslationY(collapsedHolder.getTranslationY() - dy);
                  extraBlackBackground.setTranslationY(extraBlackBackground.getTranslationY() - dy);
                }
              } else if (
                  mRecyclerviewTierInfoRect.top + dy - AppUtils2.dpToPx(15) <=
                      collapsedHolder.getBottom() &&
                      dy < 0) {
                // State 4 fires when scrolling up would bring the tier info row under the holder:
                // the holder snaps below the toolbar while the row is still below the toolbar's
                // bottom, otherwise the black background is aligned instead.
                if (mRecyclerviewTierInfoRect.top > toolbar3.getBottom()) {
                  DebugLogger2.logWithTag("pos: ", "state 4");
                  moveCollapsedHolderOut();
                } else {
                  DebugLogger2.logWithTag("pos: ", "state 5");
                  moveBlackBackgroundOut();
                }
              }
            }

            DebugLogger2.log(
                "pos: "
                    + mWizardTierPlanTextContainerRect.bottom
                    + " and pos for tier:"
                    + mRootViewWizardTierPlanContainerRect.bottom
                    + " and trans= "
                    + finalTransY
                    + " and first visible item = "
                    + currentScroll);
          } else {
            // With no tier info row at positions 0 or 1, the expanded row is pushed fully up by
            // its own height, running fades are cancelled so their end states cannot override
            // this, and the black background is aligned to the toolbar.
            tierPlanAndTextContainer.setTranslationY(minTrans);
            cancelAnimations();
            moveBlackBackgroundOut();
            DebugLogger2.logWithTag("pos: ",
                "mWizardTierPlanTextContainer translated by minTrans = " + minTrans);
          }

          // Runs on every scroll event with items, whichever branch ran above.
          checkTierCardLoaded(recyclerView);
          DebugLogger2.logWithTag("pos: ",
              "outside default state, " + totalScrollY + "<" + tierPlanContainer.getMeasuredHeight() / 20 +
                  "fadeinended, fadeoutended = " + isFadeInEnded + "," + isFadeOutEnded +
                  ", expandedTransY : " + tierPlanAndTextContainer.getTranslationY());
          /* Reset tier row states, since we are in default state of scrolling */
          if (totalScrollY < tierPlanContainer.getMeasuredHeight() / 20) {
            DebugLogger2.logWithTag("pos: ", "default state, ");
            // Near the top, less than a twentieth of the plan row's measured height (20 px for a
            // 400 px row), every translation and the row's alpha are reset, overriding anything
            // set earlier in this event.
            tierPlanAndTextContainer.setTranslationY(0);
            tierPlanAndTextContainer.setAlpha(1f);
            collapsedHolder.setTranslationY(0);
            extraBlackBackground.setTranslationY(0);
          }
        }
      }
    });
  }

  /**
   * Ignored once the fragment is no longer active or for a null state, so late emissions cannot
   * touch detached views.
   */
  public final void applyTierPlanState(WizardState2 wizardState) {
    if (isNotActive() || wizardState == null) {
      return;
    }
    baseActivity.dismissProgressDialog();
    // The first item is dropped before the list reaches the adapter, so items must hold at least
    // one entry here or remove(0) throws.
    wizardState.items.remove(0);
    infoIcon.setVisibility(wizardState.isEnabled ? View.VISIBLE : View.GONE);
    populateTierPlans(wizardState.paymentInfo);
    headerLayout.setVisibility(View.VISIBLE);
    // An empty remaining list ends the flow through closeWizard instead of showing an empty
    // screen.
    if (!AppUtils2.isNullOrEmptyCollection(wizardState.items)) {
      adapter.setItems(wizardState.items);
    } else {
      closeWizard();
    }
  }

  /**
   * Handed to the presenter in initViews as its tutorial view; the presenter triggers playback,
   * dismissal and stop through these callbacks.
   */
  public LinkListener videoPlayerListener = new LinkListener() {
    @Override
    public void onLinkClicked(Uri videoUrl) {
      // Switches the window to immersive mode, shows the spinner and loads the video; onPrepared
      // later hides the spinner.
      AppUtils2.setImmersiveFlags(baseActivity.getWindow().getDecorView());
      setVideoPlaying(true);
      videoProgressBar.setVisibility(View.VISIBLE);
      videoProgressBar.startSpinning();
      videoView.setVideoURI(videoUrl);
    }

    @Override
    public void onDismiss() {
      // The adapter can be null if this fires before initViews has created it.
      if (adapter != null) {
        adapter.refreshHotelItem();
      }
    }

    @Override
    public void onRetry() {
      // Restores the normal window layout, stops and releases the player, and hides the video
      // container and spinner.
      AppUtils2.setFullscreenLayout(baseActivity.getWindow().getDecorView());
      videoView.stopPlayback();
      videoView.suspend();
      videoContainer.setVisibility(View.GONE);
      setVideoPlaying(false);
    }
  };


  /**
   * Relies on the container's children having been built from this same config in the same order,
   * since child index and plan index are used interchangeably. Every plan other than the chosen
   * one is deselected; selectTier sets the chosen plan's flag afterwards.
   */
  public final void updateCollapsedSelection(TierPlanConfig config, int selectedIndex) {
    for (int index = 0; index < collapsedTierContainer.getChildCount(); index++) {
      boolean isTierIncluded = config.plans.get(index).isVisible();
      TierPlanViewCollapsed view = (TierPlanViewCollapsed) collapsedTierContainer.getChildAt(index);
      if (index != selectedIndex) {
        config.plans.get(index).setSelected(false);
        AppUtils2.setElevation(view, 0);
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200);
        view.updateSelection(false, isTierIncluded);
      } else {
        // The collapsed card scales more vertically than horizontally (1.1 by 1.2) and gets 1 dp
        // of elevation, less than the 2 dp of the full card.
        view.animate().scaleX(1.1f).scaleY(1.2f).setDuration(200);
        AppUtils2.setElevation(view, AppUtils2.dpToPx(1));
        view.updateSelection(true, isTierIncluded);
      }
    }
  }

  /**
   * Same pass as updateCollapsedSelection over the full-size row, with a uniform 1.1 scale for the
   * selected card.
   */
  public final void updateTierPlanSelection(TierPlanConfig config, int selectedIndex) {
    for (int index = 0; index < tierPlanContainer.getChildCount(); index++) {
      boolean isTierIncluded = config.plans.get(index).isVisible();
      TierPlanView view = (TierPlanView) tierPlanContainer.getChildAt(index);

      if (index != selectedIndex) {
        config.plans.get(index).setSelected(false);
        AppUtils2.setElevation(view, 0);
        view.animate().scaleX(1.0f).scaleY(1.0f).setDuration(200);
        view.updateSelection(false, isTierIncluded);
      } else {
        view.animate().scaleX(1.1f).scaleY(1.1f).setDuration(200);
        AppUtils2.setElevation(view, AppUtils2.dpToPx(2));
        view.updateSelection(true, isTierIncluded);
      }
    }
  }

  /**
   * Reads back the position and config tags set when the card was created, so item must be a card
   * built by createTierPlanView or createCollapsedTierView.
   */
  public final void selectTier(TierPlanItem item, boolean callPresenter) {
    int selectedIndex = (int) item.getTag(R.id.wizard_tier_plan_position);
    TierPlanConfig config = (TierPlanConfig) item.getTag(R.id.wizard_tier_plan_config);

    // When the presenter's renewal flag is explicitly false, a card whose plan reports enabled is
    // left unselected; a null flag never blocks selection.
    if (config.plans.get(selectedIndex).isEnabled()
        && ((WizardTierPresenter) presenter).renewal != null
        && !((WizardTierPresenter) presenter).renewal) {
      return;
    }

    // Both rows are updated so the full and collapsed cards always show the same selection.
    updateTierPlanSelection(config, selectedIndex);
    updateCollapsedSelection(config, selectedIndex);

    // Set after both loops, which clear every other plan's flag, so exactly one plan ends up
    // marked selected.
    config.plans.get(selectedIndex).setSelected(true);
    config.selectedIndex = selectedIndex;

    // Only user clicks pass true; posted initial selections do not notify the presenter.
    if (callPresenter) {
      presenter.setListener(config);
    }
  }

  /**
   * True on a downward scroll (nScrolled > 0) while the collapsed row is not shown, once the plan
   * container's visible bottom, shifted by the converted Dp offset, reaches or passes above the
   * toolbar's bottom.
   */
  public final boolean shouldFadeIn(int nScrolled, boolean isHidden, int Dp) {

    tierPlanContainer.getGlobalVisibleRect(visibleRect);
    return (nScrolled > 0 &&
        !isHidden &&
        visibleRect.bottom + AppUtils2.dpToPx(Dp) <= toolbar3.getBottom());
  }

  /**
   * Mirror of shouldFadeIn: an upward scroll, no fade-out already started, and the shifted bottom
   * at or below the toolbar's bottom.
   */
  public final boolean shouldFadeOut(int nScrolled, boolean isFadeOut, int Dp) {

    tierPlanContainer.getGlobalVisibleRect(visibleRect);
    return (nScrolled < 0 &&
        !isFadeOut &&
        visibleRect.bottom + AppUtils2.dpToPx(Dp) >= toolbar3.getBottom());
  }

  /**
   * The FAQ list comes from the plan state; the dialog's callbacks are sent to the presenter only
   * while it still exists.
   */
  public final void showFaqDialog(WizardPlanState faqData) {

    OyoFaqTncConfig tncConfig = new OyoFaqTncConfig();
    tncConfig.type = 21;
    tncConfig.faqList = faqData.faqList;

    FaqTncDialog dialog = new FaqTncDialog(getActivity(), tncConfig);
    dialog.setListener(new FaqListenerAdapter() {
      @Override
      public void onDialogCreated() {
        if (presenter == null) {
          return;
        }
        presenter.onScreenShown();
      }

      @Override
      public void onFaqSelected(FaqVm vm) {
        if (presenter == null) {
          return;
        }
        presenter.onFaqClicked(vm);
      }
    });

    dialog.show();
  }

  /**
   * A renewal-only button is hidden when the presenter's renewal flag is explicitly false; a null
   * flag or a non-renewal button shows and binds it.
   */
  public final void updatePurchaseButton(final WizardPurchaseState button) {

    if (button.renewalOnly && ((WizardTierPresenter) presenter).renewal != null
        && ((WizardTierPresenter) presenter).renewal == false) {
      buyButtonContainer.setVisibility(View.GONE);
      return;
    }

    buyButtonContainer.setVisibility(View.VISIBLE);
    purchaseButton.bindData(button);
  }

  @Override
  public void onClick(View view) {
    // Plan cards share this listener but have no fixed ID, so they are matched by type before the
    // ID switch and selected with presenter notification.
    if (view instanceof TierPlanItem) {
      selectTier((TierPlanItem) view, true);
      return;
    }

    switch (view.getId()) {
      case R.id.wizard_purchase_button:
      case R.id.buy_membership:
        presenter.onPurchaseClicked();
        break;

      case R.id.icon_info:
        presenter.showTermsAndConditions();
        break;

      case R.id.icon_close:
        closeWizard();
        break;

      // The stop-video icon is routed to the presenter as a back press.
      case R.id.stop_video:
        presenter.onBackPressed();
        break;
    }
  }

  /**
   * Posted so the collapsed holder has been measured before its height is read.
   */
  public final void animateTierHolderIn() {

    collapsedHolder.post(new Runnable() {
      @Override
      public void run() {
        int mCollapsedTeirHolderMeasuredHeight = collapsedHolder.getMeasuredHeight();

        // Slides the holder down by its own height so it ends with its top at the toolbar's
        // bottom; for toolbar bottom 200, holder top 50 and height 80 it runs from 70 to 150.
        animateCollapsedTierHolder(collapsedHolder, tierPlanAndTextContainer, 0.0f, 1.0f,
            toolbar3.getBottom() - collapsedHolder.getTop() - mCollapsedTeirHolderMeasuredHeight,
            toolbar3.getBottom() - collapsedHolder.getTop(), DEFAULT_DURATION,
            View.VISIBLE);
      }
    });
  }

  /**
   * Reverse of animateTierHolderIn: fades the holder out while sliding it up by its measured
   * height from just below the toolbar.
   */
  public final void animateCollapsedHolderOut() {
    int height = collapsedHolder.getMeasuredHeight();

    animateCollapsedTierHolder(collapsedHolder, tierPlanAndTextContainer, 1.0f, 0.0f,
        toolbar3.getBottom() - collapsedHolder.getTop(),
        toolbar3.getBottom() - collapsedHolder.getTop() - height, DEFAULT_DURATION,
        View.GONE);
  }

  /**
   * The collapsed holder fades from alpha to targetAlpha while sliding, and the text container
   * fades the opposite way in half the time. The visibility value only picks which fade flags are
   * updated: 0 (View.VISIBLE) is a fade-in, anything else a fade-out.
   */
  @SuppressWarnings("ConstantConditions")
  public final void animateCollapsedTierHolder(
      final View mCollapsedTeirHolder, final View mWizardTierPlanTextContainer, final float alpha,
      float targetAlpha, float startTranslationY, float endTranslationY, final long duration,
      int onViewVisibility) {

    final long startTime = System.nanoTime();

    // Measures with no size limit so the holder has a measured height before the animation runs.
    mCollapsedTeirHolder.measure(
        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

    collapsedHolderAlphaAnimator =
        ObjectAnimator.ofFloat(mCollapsedTeirHolder, "alpha", alpha, targetAlpha);

    final int finalOnViewVisibility = onViewVisibility;
    collapsedHolderAlphaAnimator.addListener(new Animator.AnimatorListener() {
      @Override
      public void onAnimationStart(Animator animator) {
        // On fade-in the holder is placed at the start translation as soon as the animation
        // starts, and the row counts as hidden so the scroll listener's positioning can resume
        // once isFadeInEnded is true again.
        if (finalOnViewVisibility == 0) {
          isTierPlanHidden = true;
          isFadeInEnded = false;
          isFadingOut = false;
          mCollapsedTeirHolder.setTranslationY(startTranslationY);
        } else {
          isFadingOut = true;
          isFadeOutEnded = false;
          isTierPlanHidden = false;
        }
      }

      @Override
      public void onAnimationEnd(Animator animator) {

        if (finalOnViewVisibility == 0) {
          isFadeInEnded = true;
        } else {
          isFadeOutEnded = true;
        }
      }

      @Override
      public void onAnimationCancel(Animator animator) {
        if (finalOnViewVisibility == 0) {
          isFadeInEnded = true;
        } else {
          isFadeOutEnded = true;
        }
      }

      @Override
      public void onAnimationRepeat(Animator animator) {
      }
    });

    // Starts from targetAlpha and ends at alpha, so the expanded row disappears as the collapsed
    // holder appears and the reverse.
    textContainerAlphaAnimator =
        ObjectAnimator.ofFloat(mWizardTierPlanTextContainer, "alpha", targetAlpha, alpha);
    collapsedHolderTranslationAnimator = ObjectAnimator.ofFloat(mCollapsedTeirHolder,
        "translationY", startTranslationY, endTranslationY);

    collapsedHolderAlphaAnimator.setDuration(duration);
    collapsedHolderTranslationAnimator.setDuration(duration);
    textContainerAlphaAnimator.setDuration(duration / 2);

    collapsedHolderAlphaAnimator.start();
    collapsedHolderTranslationAnimator.start();
    textContainerAlphaAnimator.start();

    final long elapsedTime = System.nanoTime() - startTime;
    String timingMessage = "animateCollapsedTierHolder: time = " + elapsedTime;
  }

  /**
   * Each animator may still be null if no fade has run yet; cancelling fires the alpha listener's
   * cancel callback, which sets the matching Ended flag back to true.
   */
  public final void cancelAnimations() {
    if (collapsedHolderAlphaAnimator != null) {
      collapsedHolderAlphaAnimator.cancel();
    }

    if (textContainerAlphaAnimator != null) {
      textContainerAlphaAnimator.cancel();
    }

    if (collapsedHolderTranslationAnimator != null) {
      collapsedHolderTranslationAnimator.cancel();
    }
  }

  /**
   * Walks the currently visible adapter positions and reports to the presenter the first time a
   * type 13 holder is on screen.
   */
  public final void checkTierCardLoaded(RecyclerView recyclerView) {
    final int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
    final int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

    for (int i = firstVisibleItem; i <= lastVisibleItem; i += 1) {
      WizardViewHolder wizardViewHolder =
          (WizardViewHolder) recyclerView.findViewHolderForAdapterPosition(i);

      if (!hasReportedTierCards && wizardViewHolder != null
          && 13 == wizardViewHolder.getItemViewType()) {
        presenter.onInfoClicked();
        hasReportedTierCards = true;
      }
    }
  }
}
