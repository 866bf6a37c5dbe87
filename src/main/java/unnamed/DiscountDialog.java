/*
 * Runs a progress dialog for a pending booking. A looping Lottie loading animation plays while
 * status messages fade in and out in turn, and a timer animation decides when the booking goes
 * ahead. When the timer ends without a cancel, or at once for a zero hold time, the callback's
 * onContinue runs; the cancel button or a back press before then runs onCancel. showDiscountThen
 * swaps the loading state for a tick animation and then runs its action. The running,
 * userCancelled and canDismiss flags, together with nulling callback, decide which of these calls
 * can still happen.
 */
package unnamed;

import androidx.core.content.ContextCompat;
import kotlin.Unit;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;

import java.util.List;

public final class DiscountDialog extends BaseDialog implements View.OnClickListener {

    public static final Companion companion = new Companion();

    /**
     * Cast to BaseActivity when hiding the keyboard and before dismissing, so it must be a
     * BaseActivity or the constructor throws ClassCastException.
     */
    public final Context activityContext;

    /**
     * Set to null on any dismissal and when animateOutAndDismiss starts; after that neither
     * onContinue nor onCancel is called.
     */
    public BookingHoldingListener callback;

    public final Lazy<BaseProgressConfirmBinding> binding =
            LazyKt.lazy(new BindingFactory());


    public List<String> messages;
    /**
     * Starts at -1 so the first nextMessage call yields index 0.
     */
    public int messageIndex;
    /**
     * Cleared only when the discount scale animation starts; every step of the message loop checks
     * it, so clearing it ends the loop.
     */
    public boolean running;
    /**
     * Set by both cancel paths so the timer's end listener no longer calls onContinue.
     */
    public boolean userCancelled;

    /**
     * True once onContinue has run; after that a back press closes the dialog without calling
     * onCancel.
     */
    public boolean canDismiss;

    public DiscountDialog(
            Context activityContext,
            BookingHoldingListener callback,
            List<String> messages,
            long millis) {
        super(activityContext, R.style.Oyo_Booking_Dialog_Theme);

        this.activityContext = activityContext;
        this.callback = callback;

        running = true;
        messageIndex = -1;

        setContentView(getBinding().getRoot());
        setWindowAnimation(R.style.DialogFadeInOutAnimation);

        AppUtils2.hideSoftKeyboard((BaseActivity) activityContext);

        getBinding().cancelButton.setOnClickListener(this);

        this.messages = (messages == null || messages.isEmpty()) ? EmptyLists.listOf(
                getContext().getString(R.string.connecting_with_the_hotel),
                getContext().getString(R.string.waiting_for_confirmation),
                getContext().getString(R.string.prepay_now_to_enjoy_offers),
                getContext().getString(R.string.reviewing_guest_details)
        ) : messages;

        // Must follow the choice of messages, since it shows the first one through nextMessage.
        startLoading();

        // millis is only compared with zero; the hold length is the timer animation's own. With
        // zero, onContinue runs before the constructor returns.
        setupAutoDismiss(millis);

        setOnDismissListener(d -> {
            this.callback = null;
        });
    }

    public void scheduleFadeOut() {

        BackgroundExecutor.getInstance().executeDelayed(
                () -> {
                    if (running) {
                        fadeOutHint();
                    }
                }, 1500
        );
    }

    /**
     * Fades the root out over 350 ms, then dismisses unless the activity is finishing or
     * destroyed. The callback is cleared as soon as the fade starts, so nothing reaches it during
     * the fade.
     */
    public void animateOutAndDismiss() {

        ObjectAnimator animator = ObjectAnimator.ofFloat(getBinding().getRoot(), View.ALPHA, 1f, 0f);
        animator.setDuration(350);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!((BaseActivity) activityContext).isFinishingOrDestroyed()) {
                    dismiss();
                }
            }
        });

        animator.start();

        callback = null;
    }

    /**
     * Sets the next message at zero alpha and fades it in over 250 ms; while running, its end
     * action schedules fadeOutHint, which calls back here, so with four messages the text cycles
     * through indexes 0, 1, 2, 3, 0 and on.
     */
    public void fadeInHint() {
        final TextView view = getBinding().messageView;
        view.setText(nextMessage());
        view.setAlpha(0f);

        getBinding().messageView
                .animate()
                .alpha(1f)
                .setDuration(250)
                .withEndAction(() -> {
                    if (running) {
                        scheduleFadeOut();
                    }
                });
    }

    public void fadeOutHint() {

        getBinding().messageView
                .animate()
                .alpha(0f)
                .setDuration(250)
                .withEndAction(() -> {
                    if (running) {
                        fadeInHint();
                    }
                });
    }

    public BaseProgressConfirmBinding getBinding() {
        return binding.getValue();
    }

    /**
     * Wraps with modulo: with four messages the fifth call has messageIndex 4 and returns
     * messages.get(0).
     */
    public String nextMessage() {

        messageIndex++;
        return messages.get(messageIndex % messages.size());
    }

    public void setupAutoDismiss(long millis) {

        if (millis == 0L) {
            // Without a hold time the booking goes ahead at once.
            getBinding().cancelButton.setVisibility(View.GONE);

            if (callback != null) {
                callback.onContinue();
            }

            canDismiss = true;
        } else {
            getBinding().cancelButton.setVisibility(View.VISIBLE);
            getBinding().timerAnimation.addAnimatorListener(
                    new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // A cancel sets userCancelled and a dismissal nulls callback, so
                            // either one keeps onContinue from running here.
                            if (callback != null && !userCancelled) {

                                if (callback != null) {
                                    callback.onContinue();
                                }
                                // Records that the booking went ahead so back no longer reports a
                                // cancel; hiding the button and dropping its listener closes the
                                // click path too.
                                canDismiss = true;

                                getBinding().cancelButton.setVisibility(View.GONE);
                                getBinding().cancelButton.setOnClickListener(null);
                            }
                        }
                    });

            getBinding().timerAnimation.playAnimation();
        }
    }

    /**
     * Scales backgroundView up from nothing over 200 ms, pivoting at half the parent's size. On
     * start it hides the loading visuals, ends the message loop and sets the light_green colour;
     * on end it plays the tick once and shows the saved text only for a non-empty discount.
     */
    public void showDiscountSaved(final String discount) {

        final View view = getBinding().backgroundView;

        final ScaleAnimation animation = new ScaleAnimation(
                0f, 1f, 0f, 1f,
                Animation.RELATIVE_TO_PARENT, .5F,
                Animation.RELATIVE_TO_PARENT, .5F
        );

        animation.setDuration(200);

        animation.setAnimationListener(new AnimationRepeatListener() {
            @Override
            public void onAnimationEnd(Animation animation) {

                final BaseProgressConfirmBinding binding = getBinding();
                final String discount1 = discount;

                binding.animationView.setVisibility(View.VISIBLE);
                binding.checkIcon.setVisibility(View.VISIBLE);

                if (!StringUtils.isEmpty(discount1)) {
                    binding.discountText.setVisibility(View.VISIBLE);
                    binding.discountText.setText(getContext().getString(R.string.you_have_saved_discount, discount1));
                }

                final LottieAnimationView tickView = binding.animationView;
                tickView.setAnimation(R.raw.tick);
                // The same view looped the loading animation, so the repeat count must be reset or
                // the tick would loop too.
                tickView.setRepeatCount(0);
                tickView.playAnimation();
            }

            @Override
            public void onAnimationStart(Animation animation) {

                getBinding().loadingIcon.setVisibility(View.GONE);

                final LottieAnimationView view = getBinding().animationView;

                running = false;
                view.pauseAnimation();
                view.setVisibility(View.GONE);

                getBinding().backgroundView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.light_green));
            }
        });

        view.setAnimation(animation);

        getBinding().backgroundView.getAnimation().start();
    }

    /**
     * Earlier listeners are removed and the new ones attached before the tick starts, so onDone
     * follows the end of this animation; a Lottie load failure also calls onDone, so the caller is
     * not left waiting.
     */
    public void showDiscountThen(String discount, Function0<Unit> onDone) {
        Intrinsics.checkNotNullParameter(discount, "discount");
        Intrinsics.checkNotNullParameter(onDone, "onDone");

        final LottieAnimationView view = getBinding().animationView;
        view.removeAllAnimatorListeners();

        view.setFailureListener(ex -> onDone.invoke());
        view.addAnimatorListener(new DoneAnimatorListener(onDone));

        showDiscountSaved(discount);
    }

    public void startLoading() {
        final LottieAnimationView view = getBinding().animationView;
        view.setAnimation(R.raw.loading_icons);
        view.setRepeatCount(ValueAnimator.INFINITE);

        getBinding().animationView.playAnimation();

        fadeInHint();
    }

    public static final class Companion {

        public Companion() {
        }
    }

    /**
     * Reports a cancel only before onContinue has run; the dialog closes through the default back
     * handling either way.
     */
    @Override
    public void onBackPressed() {

        if (!canDismiss) {
            if (callback != null) {
                callback.onCancel();
            }
            userCancelled = true;
        }

        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // Only the btn_cancel_view id counts; the dismiss afterwards also nulls callback through
        // the dismiss listener.
        if (v != null && R.id.btn_cancel_view == v.getId()) {

            if (callback != null) {
                callback.onCancel();
            }
            userCancelled = true;

            dismiss();
        }
    }

    /**
     * Inflates the binding with the dialog's context; LazyKt.lazy calls it once, on the first
     * getBinding.
     */
    private final class BindingFactory extends Lambda<BaseProgressConfirmBinding> implements Function0<BaseProgressConfirmBinding> {
        BindingFactory() {
            super(0);
        }

        @Override
        public final BaseProgressConfirmBinding invoke() {
            final BaseProgressConfirmBinding binding = BaseProgressConfirmBinding.inflate(LayoutInflater.from(getContext()));
            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.from(context))");
            return binding;

        }
    }
}
