/*
 * Runs a booking-progress dialog: it shows a looping progress animation and a title, moves a
 * review panel into place, counts down on that panel's cancel button, and then keeps sliding offer
 * screens in until the user cancels or the offers run out. Control flows from onViewCreated to
 * animateToReviewScreen after 750 ms, then to startReviewCountdown when that transition ends. When
 * the countdown ends it reports onContinue and starts animateScreenSwap, which schedules itself
 * again after each offer's visible time. The flags userCancelled, timerFinished and
 * transitionsEnabled are shared by these callbacks, so the listener gets at most one of onContinue
 * or onCancel, and later swaps stop.
 */
package unnamed;

import java.util.Collections;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.hotel_v2.model.BcpTranistionAnimationData;
import com.lormevan.consumer.hotel_v2.model.OfferScreenData;
import com.lormevan.consumer.hotel_v2.model.TitleValuePair;
import com.lormevan.consumer.hotel_v2.model.UserBookingReviewData;
import com.lormevan.consumer.hotel_v2.view.custom.OyoTextHorizontalProgressView;
import com.lormevan.consumer.ui.view.UrlImageView;

import java.util.List;

public final class BookingProgressDialogFragment extends BaseDialogFragment {

    /**
     * Holds the factory used to build the fragment with its data in the arguments bundle.
     */
    public static final Companion
            Companion =
            new Companion(null);

    /**
     * Delegates to Companion.newInstance, which stores the data under "animation_data".
     * onViewCreated reads it back from there.
     */
    public static BookingProgressDialogFragment create(BcpTranistionAnimationData animationData) {
        return Companion.newInstance(animationData);
    }
    /**
     * All four bindings are inflated in onCreateView. The two offer bindings are used in turn,
     * each placed into whichever container is currently off-screen.
     */
    public DialogBookingProgressBinding binding;
    public OfferScreenBinding offerScreenOneBinding, offerScreenTwoBinding;
    public ReviewScreenBinding reviewScreenBinding;
    /**
     * Position in viewData's offer list of the offer to show next. toggleScreen advances it after
     * each finished slide.
     */
    public int offerIndex;
    /**
     * userCancelled and timerFinished keep each other's listener call out: whichever is set first
     * stops the other path from reaching the listener.
     */
    public boolean userCancelled;
    public boolean timerFinished;
    /**
     * True while screenOne is the visible container. Only toggleScreen flips it.
     */
    public boolean showingFirstScreen = true;
    /**
     * Cleared by a user cancel and by the confirmed animation. Once it is false, no further offer
     * is bound or slid in.
     */
    public boolean transitionsEnabled = true;
    /**
     * Set once an offer has been bound into the hidden container. animateScreenSwap will not slide
     * without it.
     */
    public boolean offerShown;

    /**
     * How long the current offer stays up before the next swap. It defaults to 60000 / 20 = 3000
     * ms and is replaced by each bound offer's visible time.
     */
    public long visibleDuration = DateUtils.MINUTE_IN_MILLIS / 20;

    public BcpTranistionAnimationData viewData;
    /**
     * Kept so that a cancel or view destruction can stop it. It is null until startCountdown
     * creates a timer.
     */
    @Nullable
    public CountDownTimer countDownTimer;

    public @Nullable
    BookingHoldingListener listener;

    public final ViewGroup getActiveScreenView() {
        return showingFirstScreen ? binding.screenOne : binding.screenTwo;
    }

    public final ViewGroup getInactiveScreenView() {
        return showingFirstScreen ? binding.screenTwo : binding.screenOne;
    }

    public final BookingHoldingListener getListener() {
        return listener;
    }

    /**
     * Slides the visible container out to the left while the hidden one enters from the
     * container's right edge, both over 250 ms. When the slide ends, the old container is hidden,
     * the next swap is queued after visibleDuration, and toggleScreen plus showOfferScreen prepare
     * the following offer. The queued call returns early if no offer was bound or transitions were
     * turned off, which ends the loop.
     */
    public final void animateScreenSwap() {
        if (!transitionsEnabled) {
            return;
        }
        if (!offerShown) {
            return;
        }
        // The active view's current x is both where it starts and where the entering view stops,
        // so the two containers trade places exactly.
        final float startX = getActiveScreenView().getX();
        final ObjectAnimator toLeftSlide = ObjectAnimator.ofFloat(getActiveScreenView(), "x", startX,
                -1f * (binding.container.getWidth()));
        toLeftSlide.setDuration(250);

        final ObjectAnimator toRightSlide = ObjectAnimator.ofFloat(getInactiveScreenView(), "x",
                (binding.container.getWidth()), startX);
        toRightSlide.setDuration(250);
        final AnimatorSet
                animSet =
                new AnimatorSet();
        animSet.setInterpolator(new AccelerateDecelerateInterpolator());
        animSet.playTogether(toLeftSlide, toRightSlide);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // This runs before toggleScreen, so it still hides the container that just slid
                // out.
                getActiveScreenView().setVisibility(View.GONE);
                // visibleDuration is read here, as the argument, before showOfferScreen overwrites
                // it with the next offer's time. The delay therefore belongs to the offer that has
                // just come into view.
                BackgroundExecutor.get().postDelayed(() -> animateScreenSwap(),
                        visibleDuration);
                toggleScreen();
                showOfferScreen();
            }

            @Override
            public void onAnimationStart(Animator animation) {
                // The entering container may be GONE from an earlier swap, so it has to be made
                // visible before it moves.
                getInactiveScreenView().setVisibility(View.VISIBLE);
            }
        });

        animSet.start();
    }

    /**
     * Binds the first offer into the hidden container, then counts down on the review button. The
     * duration is the review data's visible time, or 1000 * 3 = 3000 ms when that is missing. On
     * timeout the listener gets onContinue unless the user already cancelled, and the first swap
     * is attempted in either case; after a cancel it returns early because transitions are off.
     */
    public final void startReviewCountdown() {
        showOfferScreen();
        var reviewScreenBinding = this.reviewScreenBinding;
        var timeoutAction = new Function0<Unit>() {
            public final void onTimeout() {
                if (!userCancelled) {
                    timerFinished = true;
                    var holdingListener = listener;
                    if (holdingListener != null) {
                        holdingListener.onContinue();
                    }
                }
                animateScreenSwap();
            }

            @Override
            public Unit invoke() {
                onTimeout();
                return Unit.INSTANCE;
            }
        };
        startCountdown(reviewScreenBinding, timeoutAction,
                viewData.getUserBookingReviewData() != null &&
                        viewData.getUserBookingReviewData().getVisibleTime() != null
                        ? viewData.getUserBookingReviewData().getVisibleTime().intValue()
                        : (DateUtils.SECOND_IN_MILLIS * 3));
    }

    @Override
    public boolean allowsBackPress() {
        return true;
    }

    /**
     * Sends onCancel only while the countdown has not finished, so the listener never gets
     * onCancel after it was told to continue. Turning transitions off and cancelling the timer
     * stop both the queued swaps and a pending onContinue.
     */
    public final void onUserCancel() {
        if (!timerFinished) {
            userCancelled = true;
            var holdingListener = listener;
            if (holdingListener != null) {
                holdingListener.onCancel();
            }
        }
        transitionsEnabled = false;
        var countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Call this only after a finished slide. It flips which container counts as active, moves to
     * the next offer, and clears offerShown until showOfferScreen binds that offer.
     */
    public final void toggleScreen() {
        showingFirstScreen = !showingFirstScreen;
        offerIndex += 1;
        offerShown = false;
    }

    /**
     * Moves the header toward the top (vertical bias 0.1) and lets the container take the full
     * height as a 250 ms animated change; -1 is ConstraintSet's MATCH_PARENT. The review countdown
     * starts only when this transition ends.
     */
    public final void animateToReviewScreen() {
        final androidx.constraintlayout.widget.ConstraintSet baseConstraints = new androidx.constraintlayout.widget.ConstraintSet();
        baseConstraints.clone(binding.root);
        baseConstraints.setVerticalBias(binding.header.getId(), 0.1f);
        baseConstraints.constrainHeight(binding.container.getId(), -1);

        final AutoTransition transition = new AutoTransition();
        transition.setDuration(250);
        transition.setInterpolator(new AccelerateInterpolator());
        transition.addListener(new androidx.transition.TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                startReviewCountdown();
            }
        });
        // beginDelayedTransition must come before applyTo, so that the constraint change is
        // captured and animated.
        androidx.transition.TransitionManager.beginDelayedTransition(binding.root, transition);

        baseConstraints.applyTo(binding.root);
    }

    /**
     * Binds the offer at offerIndex into the binding tied to the hidden container (the second
     * binding while screenOne shows, the first otherwise), replacing whatever that container held.
     * It returns without setting offerShown when transitions are off, when the list is absent, or
     * when the lookup yields null, and that is how the swap loop stops.
     */
    public final void showOfferScreen() {
        if (!transitionsEnabled) {
            return;
        }
        final List<OfferScreenData> offerScreens = viewData.getOfferScreens();
        if (offerScreens == null) {
            return;
        }
        final OfferScreenData offerData = CollectionUtils3.getOrNull(
                offerScreens, offerIndex);
        if (offerData == null) {
            return;
        }
        final OfferScreenBinding
                screenView =
                showingFirstScreen ? offerScreenTwoBinding : offerScreenOneBinding;
        bindOfferScreen(screenView, offerData);

        final ViewGroup inactiveScreen = getInactiveScreenView();
        inactiveScreen.removeAllViews();
        inactiveScreen.addView(screenView.getRoot());
        visibleDuration =
                (offerData.getVisibleTime() == null) ? DateUtils.MINUTE_IN_MILLIS / 20
                                                     : offerData.getVisibleTime();
        offerShown = true;
    }

    /**
     * Puts the review panel into the active container. It is called once from onViewCreated before
     * any swap, so the first slide moves the review panel out.
     */
    public final void showReviewScreen() {
        final ViewGroup activeScreen = getActiveScreenView();
        activeScreen.removeAllViews();
        ReviewScreenBinding reviewScreenBinding = this.reviewScreenBinding;
        bindReviewScreen(reviewScreenBinding, viewData.getUserBookingReviewData());
        activeScreen.addView(reviewScreenBinding.getRoot());
    }

    public final void setListener(@Nullable BookingHoldingListener holdingListener) {
        this.listener = holdingListener;
    }

    /**
     * Collapses the container to 16 dp, shows the subtitle (0 is View.VISIBLE), centres the header
     * horizontally at vertical bias 0.6, and places the 200 dp animation view 16 dp above the
     * header, all as one animated change. onDone runs when the tick animation ends or fails to
     * load.
     */
    public final void showConfirmedAnimation(@NonNull
    final Function0<Unit> onDone) {
        final androidx.constraintlayout.widget.ConstraintSet baseConstraints = new androidx.constraintlayout.widget.ConstraintSet();
        baseConstraints.clone(binding.root);
        baseConstraints.setVisibility(binding.subtitle.getId(), 0);
        baseConstraints.constrainHeight(binding.container.getId(), AppUtils2.dpToPx(16f));
        baseConstraints.setVerticalBias(binding.header.getId(), 0.6f);
        baseConstraints.constrainWidth(binding.lottieView.getId(), AppUtils2.dpToPx(200f));
        // These are ConstraintSet side constants: 6 is start, 7 is end, 3 is top, 4 is bottom, and
        // 0 is the parent id.
        baseConstraints.connect(binding.header.getId(), 6, 0, 6);
        baseConstraints.connect(binding.header.getId(), 7, 0, 7);
        baseConstraints.connect(binding.lottieView.getId(), 6, 0, 6);
        baseConstraints.connect(binding.lottieView.getId(), 7, 0, 7);
        // The animation view's old top and bottom links are removed, so its only vertical anchor
        // is the header's top.
        baseConstraints.clear(binding.lottieView.getId(), 3);
        baseConstraints.clear(binding.lottieView.getId(), 4);
        baseConstraints.connect(binding.lottieView.getId(), 4, binding.header.getId(), 3,
                AppUtils2.dpToPx(16f));

        final AutoTransition transition = new AutoTransition();
        transition.setDuration(250);
        transition.setInterpolator(new DecelerateInterpolator());
        transition.addListener(new androidx.transition.TransitionListenerAdapter() {

            public static void onFailure(final Function0 onDone,
                    Throwable t) {
                onDone.invoke();
            }

            @Override
            public void onTransitionStart(@NonNull Transition transition) {
                // Transitions are turned off at the start, so no queued swap or offer binding
                // changes the layout while the confirmed state shows.
                transitionsEnabled = false;
                binding.lottieView.pauseAnimation();
                binding.lottieView.setVisibility(View.GONE);
                final String confirmedTitle = BooleanUtils.nullIfEmpty(
                        viewData.getConfirmedTitle()
                );
                binding.header.setText(confirmedTitle != null ? confirmedTitle
                        : getString(R.string.booking_confirmed));
            }

            @Override
            public void onTransitionEnd(@NonNull Transition transition) {
                final LottieAnimationView view = binding.lottieView;
                // Drops listeners from earlier plays, so only this call's onDone listener is
                // attached.
                view.removeAllAnimatorListeners();
                view.setFailureListener(e -> {
                    onFailure(onDone, e);
                });
                view.addAnimatorListener(new ReviewDoneAnimatorListener(onDone));
                view.setAnimation(R.raw.tick);
                // The tick plays once, and ReviewDoneAnimatorListener calls onDone when it ends.
                view.setRepeatCount(0);
                view.setVisibility(View.VISIBLE);
                view.playAnimation();
            }
        });
        androidx.transition.TransitionManager.beginDelayedTransition(binding.root, transition);

        baseConstraints.applyTo(binding.root);
    }

    /**
     * Sets the headings and loads the medium-size form of the image URL without using the cache.
     */
    public final void bindOfferScreen(OfferScreenBinding screenView, OfferScreenData data) {
        screenView.setSubHeading(data.getSubHeading());
        screenView.setHeading(data.getHeading());
        ImageRequestBuilder.with(getContext()).skipCache(true).url(
                UrlImageView.toMediumUrl(data.getImageUrl()))
                .imageView(screenView.image).into();
    }

    /**
     * Rebuilds the rows from the config list, skipping null pairs and pairs whose value is null or
     * blank. A null reviewData gives no rows and the default button text and colours. The button's
     * text, text colour and fill colour each fall back to resource values when the server data
     * leaves them out.
     */
    public final void bindReviewScreen(ReviewScreenBinding screenView,
            UserBookingReviewData reviewData) {
        final ViewGroup reviewItems = screenView.itemsContainer;
        reviewItems.removeAllViews();
        final List<TitleValuePair> configList =
                reviewData != null ? (reviewData.getConfigList()) : null;
        for (TitleValuePair pair : CollectionUtils3.filterNotNull(
                configList == null ? Collections.emptyList() : configList
        )) {
            final String value = pair.getValue();
            if (value == null || StringUtils.isBlank(value)) {
                continue;
            }
            final ReviewItemBinding
                    itemBinding =
                    ReviewItemBinding.inflate(getLayoutInflater());
            itemBinding.setTitle(pair.getTitle());
            itemBinding.setValue(pair.getValue());
            reviewItems.addView(itemBinding.getRoot().getRootView());
        }

        final OyoTextHorizontalProgressView actionButton = screenView.actionButton;
        final String buttonText = BooleanUtils.nullIfEmpty(
                reviewData != null && (reviewData.getCancelButtonData()) != null
                ? reviewData.getCancelButtonData().getButtonText() : null
        );
        actionButton.setText(
                buttonText != null ? buttonText : getString(R.string.stop_review_again));
        actionButton.setProgressTextColor(
                AppUtils2.parseColorOrDefault(
                        (reviewData != null && (reviewData.getCancelButtonData()) != null
                         ? reviewData.getCancelButtonData().getTextColor() : null),
                        ResourceUtils.getColor(actionButton.getContext(),
                                R.color.text_red)));
        actionButton.setProgressFilledColor(
                AppUtils2.parseColorOrDefault(
                        reviewData != null && (reviewData.getCancelButtonData()) != null
                        ? reviewData.getCancelButtonData().getSliderColor() : null,
                        ResourceUtils.getColor(actionButton.getContext(),
                                R.color.clr_14EE2A24)));
        actionButton.setOnClickListener(view1 -> onCancelClick(view1));
    }

    /**
     * The cancel is recorded before dismiss, because DialogFragment.dismiss does not go through
     * onCancel.
     */
    private void onCancelClick(View view) {
        onUserCancel();
        dismiss();
    }

    public final String screenName = "Booking Progress Dialog Fragment";

    public static final class Companion {
        public Companion() {
        }

        public final BookingProgressDialogFragment newInstance(
                BcpTranistionAnimationData animationData) {
            var fragment = new BookingProgressDialogFragment();
            final Bundle args = new Bundle();
            args.putParcelable("animation_data", animationData);
            fragment.setArguments(args);
            return fragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        WindowManager.LayoutParams attributes;
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            attributes = window.getAttributes();
        } else {
            attributes = null;
        }

        if (attributes != null) {
            attributes.windowAnimations = R.style.DialogFadeInOutAnimation;
        }
    }

    @Override
    public void onCancel(
            @NonNull final DialogInterface dialog) {
        onUserCancel();
        super.onCancel(dialog);
    }

    @Override
    public int getTheme() {
        return (R.style.Oyo_Booking_Dialog_Theme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogBookingProgressBinding.inflate(inflater);
        reviewScreenBinding = ReviewScreenBinding.inflate(inflater);
        offerScreenOneBinding = OfferScreenBinding.inflate(inflater);
        offerScreenTwoBinding = OfferScreenBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        var countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
            this.countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        final BcpTranistionAnimationData data =
                getArguments() != null
                ? (BcpTranistionAnimationData) getArguments().getParcelable("animation_data")
                : null;
        if (data == null) {
            dismiss();
            return;
        }
        viewData = data;

        final String progressTitle = BooleanUtils.nullIfEmpty(viewData.getProgressTitle());
        binding.header.setText(
                progressTitle != null ? progressTitle
                        : getString(R.string.booking_in_progress));

        LottieAnimationView progressAnimationView = binding.lottieView;
        progressAnimationView.setFailureListener(this::logError);
        progressAnimationView.setAnimationFromUrl(viewData.getProgressIconUrl());
        progressAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimationView.playAnimation();

        showReviewScreen();

        binding.root.postDelayed(() -> animateToReviewScreen(), 750);
    }

    private void logError(Throwable throwable) {
        Logger2.INSTANCE.logException(throwable);
    }

    /**
     * Shows the starting seconds on the button straight away, for example 3000 ms as "3" added
     * after the button text. It does this even when it then returns without a timer because the
     * user cancelled or the view is gone. The button text read before this change is handed to the
     * timer, so each tick rebuilds the label from it instead of adding to the previous count.
     */
    public final void startCountdown(ReviewScreenBinding
    binding, Function0<Unit> onDone, final long durationMillis) {
        final String buttonText = binding.actionButton.getText();
        AnimationHelper animationHelper = new AnimationHelper();
        final boolean withSeparator = animationHelper.useSeparator();
        final String secText = String.valueOf(durationMillis / 1000);
        binding.actionButton.setText(
                StringUtils4.appendStringWithSeparator(withSeparator, " \u2022 ", buttonText,
                        secText));
        if (userCancelled || getView() == null) {
            return;
        }
        final CountDownTimer timer = new ReviewCountDownTimer(durationMillis, onDone, binding,
                withSeparator, buttonText);
        timer.start();
        countDownTimer = timer;
    }

}
