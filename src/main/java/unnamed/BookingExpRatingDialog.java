/*
 * Runs a short rating dialog after a booking. It opens on a two-choice question. The good choice
 * plays a happy heart animation and then offers a store rating or a later reminder. The bad choice
 * plays a sad heart and shows reason chips that can be toggled, and the selected labels are
 * submitted. The same three text views (priceView, ratingText, subtitleText) get new text and
 * click handlers at each step, and HeartAnimationListener reveals the new content near the end of
 * each heart animation. Outcomes go to the optional listener, and in-app review results come back
 * through onSuccess and onError.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.lormevan.consumer.R;
import com.lormevan.consumer.ui.view.OyoTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class BookingExpRatingDialog extends BaseDialogFragment implements ResultListener4 {
    /**
     * Fixed in the constructor and returned by getScreenName.
     */
    public final String screenName;

    /**
     * May be null; every call site checks it first, so the dialog also works with no listener
     * attached.
     */
    public BookingExpRatingListener listener;

    /**
     * Labels for the feedback chips. The no-argument constructor leaves this null, and a null or
     * empty list makes the bad-experience path finish at once with an empty result.
     */
    public final List<String> reasons;

    /**
     * Toggle state per chip label. A missing key counts as unselected, and a chip that is
     * deselected stays in the map with false.
     */
    public final HashMap<String, Boolean> selectedReasons;

    /**
     * Set in onCreateView; every step method reads it without a check, so those methods must run
     * only after the view exists.
     */
    public DialogBookingExpRatingBinding binding;

    public static final Companion COMPANION = new Companion(null);

    public interface BookingExpRatingListener {
        void onCancelled();

        void onDestroy();

        void onFeedbackSubmitted(List<String> list);

        void onRatePlayStore();

        void onRemindLater();
    }

    /** The rating flow's outcomes as the booking confirmation page takes them. */
    public interface DialogListener extends BookingExpRatingListener {
        void onOptionsSubmitted(List<String> options);

        void onNegativeAction();

        void onPositiveAction();

        void onInAppRatingComplete();

        void onDestroy();

        /**
         * These defaults let the confirmation page implement only its own methods: feedback goes
         * to onOptionsSubmitted, store rating to onPositiveAction, remind-later to
         * onNegativeAction, and the cancel that onSuccess sends after an in-app review to
         * onInAppRatingComplete.
         */
        default void onFeedbackSubmitted(List<String> list) { onOptionsSubmitted(list); }

        default void onRatePlayStore() { onPositiveAction(); }

        default void onRemindLater() { onNegativeAction(); }

        default void onCancelled() { onInAppRatingComplete(); }
    }

    @Override
    public int getTheme() {
        return R.style.Oyo_Dialog_Theme;
    }

    @Override
    public boolean shouldDismissOnTouchOutside() {
        return true;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Mask 1 has bit 0 set, so the three-argument constructor drops its list argument and passes
     * null, which leaves reasons null.
     */
    public BookingExpRatingDialog() {
        this(null, 1, null);
    }

    public BookingExpRatingDialog(List<String> list) {
        this.reasons = list;
        this.selectedReasons = new HashMap<>();
        this.screenName = "Booking Exp Rating Dialog";
    }

    // Default-argument constructor: bit 0 of the mask means the list was left out
    public BookingExpRatingDialog(List list, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : list);
    }

    public static final void onBadExperienceClicked(BookingExpRatingDialog dialog, View view) {
        dialog.showFeedbackStep();
    }

    public static final void onGoodExperienceClicked(BookingExpRatingDialog dialog, View view) {
        dialog.showRatingStep();
    }

    /**
     * The dialog is dismissed before onRemindLater is reported.
     */
    public static final void onLaterClicked(BookingExpRatingDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
        BookingExpRatingListener bookingExpRatingListener = dialog.listener;
        if (bookingExpRatingListener != null) {
            bookingExpRatingListener.onRemindLater();
        }
    }

    /**
     * Records the rating on a background executor and tells the listener. Then it either asks for
     * an in-app review, with this dialog as the result listener, or, when the flag is off, goes
     * through onError(null), which opens the store page and dismisses.
     */
    public static final void onRateOnPlayStoreClicked(BookingExpRatingDialog dialog, View view) {
        BackgroundExecutor.getInstance().execute(() -> markRatedOnPlayStore());
        BookingExpRatingListener bookingExpRatingListener = dialog.listener;
        if (bookingExpRatingListener != null) {
            bookingExpRatingListener.onRatePlayStore();
        }
        AbConfigManager instance = AbConfigManager.getInstance();
        if (instance.isShouldShowInAppRating()) {
            AppUtils2.requestInAppReview(dialog.getActivity(), dialog);
        } else {
            dialog.onError(null);
        }
    }

    /**
     * Runs as soon as the rate button is tapped, before any review outcome is known.
     */
    public static final void markRatedOnPlayStore() {
        UserPrefs.setReviewedAppOnStore(true);
    }

    /**
     * Builds the list only from keys whose value is true, in HashMap iteration order rather than
     * chip order. Example: taps on A, B, then A leave {A=false, B=true}, so [B] is sent. With no
     * listener the dialog only dismisses.
     */
    public static final void onSubmitClicked(BookingExpRatingDialog dialog, View view) {
        dialog.dismissAllowingStateLoss();
        BookingExpRatingListener bookingExpRatingListener = dialog.listener;
        if (bookingExpRatingListener != null) {
            Set<String> keySet = dialog.selectedReasons.keySet();
            ArrayList<String> selected = new ArrayList<>();
            for (String reason : keySet) {
                if (BooleanUtils.isTrue(dialog.selectedReasons.get(reason))) {
                    selected.add(reason);
                }
            }
            bookingExpRatingListener.onFeedbackSubmitted(selected);
        }
    }

    /**
     * Flips the stored state; a label not yet in the map reads as false, so the first tap selects
     * it. The text and sheet colours change to match the new state.
     */
    public static final void onReasonChipClicked(BookingExpRatingDialog dialog, String reason, OyoTextView oyoTextView, View view) {
        boolean selected = !BooleanUtils.isTrue(dialog.selectedReasons.get(reason));
        dialog.selectedReasons.put(reason, Boolean.valueOf(selected));
        oyoTextView.setTextColor(ResourceUtils.getColor(oyoTextView.getContext(), selected ? R.color.filter_selected_text : R.color.text_dark));
        oyoTextView.setSheetColor(ResourceUtils.getColor(oyoTextView.getContext(), selected ? R.color.filter_selected_bg : R.color.filter_deselect_bg));
    }

    public static final void onHeartAnimationDelayed(BookingExpRatingDialog dialog) {
        dialog.animateLayoutTransition();
    }

    /**
     * Turns the heart view back into content: contentLayout gets a 72dp top margin, titleView is
     * hidden (8 is View.GONE) and contentLayout is shown (0 is View.VISIBLE).
     */
    public final void animateLayoutTransition() {
        DialogBookingExpRatingBinding dialogBookingExpRatingBinding = this.binding;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(dialogBookingExpRatingBinding.containerLayout);
        constraintSet.setMargin(dialogBookingExpRatingBinding.contentLayout.getId(), 3, AppUtils2.dpToPx(72.0f));
        constraintSet.setVisibility(dialogBookingExpRatingBinding.titleView.getId(), 8);
        constraintSet.setVisibility(dialogBookingExpRatingBinding.contentLayout.getId(), 0);
        // The transition must begin before applyTo so the constraint change is captured and
        // animated over 250 ms, with bottomBar as the scene root. Applying the constraints first
        // would make the layout jump.
        TransitionSet transition = new AutoTransition();
        transition.setDuration(250L);
        TransitionManager.beginDelayedTransition(dialogBookingExpRatingBinding.bottomBar, transition);
        constraintSet.applyTo(dialogBookingExpRatingBinding.containerLayout);
    }

    public final void setListener(BookingExpRatingListener bookingExpRatingListener) {
        this.listener = bookingExpRatingListener;
    }

    /**
     * Each label inflates view_bcp_chip against tagsLayout without attaching it. Only a view that
     * is an OyoTextView gets its text and click handler and is added; any other view is dropped.
     * tagsLayout is made visible even if no chip was added.
     */
    public final void addReasonChips(List<String> list) {
        DialogBookingExpRatingBinding dialogBookingExpRatingBinding = this.binding;
        for (String reason : list) {
            View chipView = getLayoutInflater().inflate(R.layout.view_bcp_chip, dialogBookingExpRatingBinding.tagsLayout, false);
            OyoTextView oyoTextView = chipView instanceof OyoTextView ? (OyoTextView) chipView : null;
            if (oyoTextView != null) {
                oyoTextView.setText(reason);
                oyoTextView.setOnClickListener(view -> onReasonChipClicked(this, reason, oyoTextView, view));
                dialogBookingExpRatingBinding.tagsLayout.addView(oyoTextView);
            }
        }
        dialogBookingExpRatingBinding.tagsLayout.setVisibility(View.VISIBLE);
    }

    /**
     * true selects the happy animation and title, false the sad ones. Content and footer stay
     * hidden while the heart plays, and the listener added here later brings the content back
     * through animateLayoutTransition.
     */
    public final void animateHeart(boolean positive) {
        DialogBookingExpRatingBinding dialogBookingExpRatingBinding = this.binding;
        dialogBookingExpRatingBinding.animationView.setAnimation(positive ? R.raw.happy_heart_anim : R.raw.sad_heart_anim);
        dialogBookingExpRatingBinding.titleView.setText(getString(positive ? R.string.woohoo : R.string.sorry_to_hear_that));
        dialogBookingExpRatingBinding.contentLayout.setVisibility(View.GONE);
        dialogBookingExpRatingBinding.footerText.setVisibility(View.GONE);
        dialogBookingExpRatingBinding.animationView.setVisibility(View.VISIBLE);
        dialogBookingExpRatingBinding.titleView.setVisibility(View.VISIBLE);
        dialogBookingExpRatingBinding.animationView.addAnimatorListener(new HeartAnimationListener(dialogBookingExpRatingBinding, this));
        dialogBookingExpRatingBinding.animationView.playAnimation();
    }

    /**
     * priceView holds the question, ratingText the good option and subtitleText the bad option.
     * Later steps replace the text and click handlers on these same views.
     */
    public final void showInitialStep() {
        DialogBookingExpRatingBinding dialogBookingExpRatingBinding = this.binding;
        dialogBookingExpRatingBinding.footerText.setText(getString(R.string.thank_you_for_choosing_oyo));
        dialogBookingExpRatingBinding.priceView.setText(getString(R.string.how_was_your_booking_experience));
        dialogBookingExpRatingBinding.ratingText.setText(getString(R.string.awesome));
        dialogBookingExpRatingBinding.subtitleText.setText(getString(R.string.could_be_better));
        dialogBookingExpRatingBinding.ratingText.setOnClickListener(view -> onGoodExperienceClicked(this, view));
        dialogBookingExpRatingBinding.subtitleText.setOnClickListener(view -> onBadExperienceClicked(this, view));
    }

    /**
     * On the good path the same two buttons now mean rate on the store and later.
     */
    public final void showRatingStep() {
        DialogBookingExpRatingBinding dialogBookingExpRatingBinding = this.binding;
        animateHeart(true);
        dialogBookingExpRatingBinding.priceView.setText(getString(R.string.rate_on_playstore));
        dialogBookingExpRatingBinding.ratingText.setText(getString(R.string.rate_on_playstore_button_text));
        dialogBookingExpRatingBinding.ratingText.setOnClickListener(view -> onRateOnPlayStoreClicked(this, view));
        dialogBookingExpRatingBinding.subtitleText.setText(getString(R.string.later_button_text));
        dialogBookingExpRatingBinding.subtitleText.setOnClickListener(view -> onLaterClicked(this, view));
    }

    public final void showFeedbackStep() {
        List<String> list = this.reasons;
        int hasReasons = 0;
        // hasReasons becomes 1 only for a non-null, non-empty list.
        if (!(list == null || list.isEmpty())) {
            hasReasons = 1;
        }
        // With no reasons the chip step is skipped: the dialog dismisses and the listener still
        // gets onFeedbackSubmitted, with an empty list.
        if (hasReasons == 0) {
            dismissAllowingStateLoss();
            BookingExpRatingListener bookingExpRatingListener = this.listener;
            if (bookingExpRatingListener != null) {
                bookingExpRatingListener.onFeedbackSubmitted(CollectionUtils3.emptyList());
            }
            return;
        }
        DialogBookingExpRatingBinding dialogBookingExpRatingBinding = this.binding;
        animateHeart(false);
        dialogBookingExpRatingBinding.priceView.setText(getString(R.string.what_should_we_improve));
        addReasonChips(this.reasons);
        dialogBookingExpRatingBinding.ratingText.setText(getString(R.string.submit));
        dialogBookingExpRatingBinding.ratingText.setOnClickListener(view -> onSubmitClicked(this, view));
        // Only the submit button stays visible on this step.
        dialogBookingExpRatingBinding.subtitleText.setVisibility(View.GONE);
    }

    @Override
    public String getScreenName() {
        return this.screenName;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DialogBookingExpRatingBinding inflate = DialogBookingExpRatingBinding.inflate(layoutInflater, viewGroup, false);
        this.binding = inflate;
        return inflate.getRoot();
    }

    @Override
    public void onDestroy() {
        // The listener is told before super.onDestroy runs.
        BookingExpRatingListener bookingExpRatingListener = this.listener;
        if (bookingExpRatingListener != null) {
            bookingExpRatingListener.onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Each newly created view starts at the question step.
        showInitialStep();
    }

    @Override
    public void onSuccess() {
        // Called when the in-app review completes: the listener gets onCancelled and then the
        // dialog closes.
        BookingExpRatingListener bookingExpRatingListener = this.listener;
        if (bookingExpRatingListener != null) {
            bookingExpRatingListener.onCancelled();
        }
        dismissAllowingStateLoss();
    }

    @Override
    public void onError(Exception exc) {
        // Shared fallback for a failed in-app review and for the disabled flag: it reports the
        // exception, opens the store page and dismisses.
        DebugLogger2.reportThrowable(exc);
        AppUtils2.openAppInPlayStore(getActivity());
        dismissAllowingStateLoss();
    }

    /**
     * Holds the binding and the dialog so the start callback can schedule the layout transition.
     */
    public static final class HeartAnimationListener extends AnimatorListenerAdapter {
        public final DialogBookingExpRatingBinding binding;
        public final BookingExpRatingDialog dialog;

        public HeartAnimationListener(DialogBookingExpRatingBinding binding, BookingExpRatingDialog dialog) {
            this.binding = binding;
            this.dialog = dialog;
        }

        @Override
        public void onAnimationStart(Animator animator) {
            // Start the layout transition 750ms before the heart animation ends, or right away if it is shorter
            long delay = binding.animationView.getDuration() - 750L;
            // Example: a 2000 ms animation gives a 1250 ms delay; a 600 ms animation gives -150,
            // which is raised to 0. The task is posted on contentLayout.
            binding.contentLayout.postDelayed(() -> onHeartAnimationDelayed(dialog), delay >= 0L ? delay : 0L);
        }
    }
}
