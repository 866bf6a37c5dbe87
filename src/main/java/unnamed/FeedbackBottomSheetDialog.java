/*
 * Shows a bottom sheet that asks for a star rating, with one of two layouts chosen by a flag from
 * AbConfigManager. The host sets a FeedbackListener and passes FeedbackCollectionData under the
 * "feedback_data" argument. onViewCreated reads that data, binds it, and uses its blocking setting
 * to decide whether a tap outside cancels the sheet. A rating change forwards the collection CTA
 * and the rating to the listener, then dismisses. The skip or dismiss button only calls the
 * listener's onDismiss.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lormevan.consumer.R;
import com.lormevan.consumer.bookingconfirmation.model.widgets.DisplaySettings;
import com.lormevan.consumer.bookingconfirmation.model.widgets.FeedbackCollectionData;
import com.lormevan.consumer.hotel_v2.model.common.CTA;
import com.lormevan.consumer.ui.view.RatingAnimStarLayout;

public final class FeedbackBottomSheetDialog extends BottomSheetDialogFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Stays null until onViewCreated reads the arguments, and the rating listener checks it for
     * null before use.
     */
    public FeedbackCollectionData feedbackData;
    /**
     * Optional; every callback checks it for null, so events that fire while no listener is set
     * are dropped.
     */
    public FeedbackListener listener;
    /**
     * Inflated on the first getBinding call. onCreateView triggers that call, and every later call
     * returns the same binding.
     */
    public final Lazy binding = LazyKt.lazy(() -> FeedbackBottomSheetBinding.inflate(getLayoutInflater()));
    /**
     * Both star layouts share this listener, so either UI variant reports a rating the same way.
     */
    public final RatingAnimStarLayout.OnRatingChangeListener starRatingListener = new RatingAnimStarLayout.OnRatingChangeListener() {
        @Override
        public void onRatingChanged(int rating) {
            FeedbackCollectionData feedbackCollectionData = FeedbackBottomSheetDialog.this.feedbackData;
            if (feedbackCollectionData != null) {
                CTA collectionCta = feedbackCollectionData.getCollectionCta();
                if (collectionCta != null) {
                    FeedbackBottomSheetDialog.FeedbackListener listener = FeedbackBottomSheetDialog.this.getListener();
                    if (listener != null) {
                        listener.onRatingSubmitted(collectionCta, rating);
                    }
                }
            }
            // Runs even when the data, the CTA or the listener is missing, so the sheet closes
            // whether or not a rating was passed on.
            FeedbackBottomSheetDialog.this.dismiss();
        }
    };

    /**
     * create builds an instance with no arguments or listener, so the caller must attach both
     * before the sheet is shown.
     */
    public static final class Companion {
        public Companion() {
        }

        public final FeedbackBottomSheetDialog create() {
            return new FeedbackBottomSheetDialog();
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public interface FeedbackListener {
        void onDismiss();

        void onRatingSubmitted(CTA cta, int rating);
    }

    public static final FeedbackBottomSheetDialog create() {
        return Companion.create();
    }

    public final FeedbackBottomSheetBinding getBinding() {
        return (FeedbackBottomSheetBinding) this.binding.getValue();
    }

    /**
     * Only notifies the listener and does not dismiss the sheet, so closing it is left to the
     * listener.
     */
    public static final void onDismissClicked(FeedbackBottomSheetDialog dialog, View view) {
        FeedbackListener feedbackListener = dialog.listener;
        if (feedbackListener != null) {
            feedbackListener.onDismiss();
        }
    }

    /**
     * Same behaviour as onDismissClicked; it is wired to the skip button of the new layout.
     */
    public static final void onSkipClicked(FeedbackBottomSheetDialog dialog, View view) {
        FeedbackListener feedbackListener = dialog.listener;
        if (feedbackListener != null) {
            feedbackListener.onDismiss();
        }
    }

    public final void setListener(FeedbackListener feedbackListener) {
        this.listener = feedbackListener;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 0 is DialogFragment.STYLE_NORMAL with a transparent bottom sheet theme, and it is
        // set here so it applies before the dialog is created.
        setStyle(0, R.style.BottomSheetTransparent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The container and saved state are ignored; returning the binding root inflates the
        // layout here on the first call.
        return getBinding().getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        DisplaySettings settings;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Exactly one of the two rating layouts is shown: the new one pairs the primary stars with
        // a skip button, and the old one pairs the secondary stars with a dismiss button.
        if (AbConfigManager.getInstance().isNewRatingUiEnabled()) {
            getBinding().primaryRatingLayout.setVisibility(View.VISIBLE);
            getBinding().secondaryRatingLayout.setVisibility(View.GONE);
            getBinding().primaryRatingStars.setOnRatingChangeListener(this.starRatingListener);
            getBinding().skipButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    FeedbackBottomSheetDialog.onSkipClicked(FeedbackBottomSheetDialog.this, v);
                }
            });
        } else {
            getBinding().primaryRatingLayout.setVisibility(View.GONE);
            getBinding().secondaryRatingLayout.setVisibility(View.VISIBLE);
            getBinding().secondaryRatingStars.setOnRatingChangeListener(this.starRatingListener);
            getBinding().dismissButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    FeedbackBottomSheetDialog.onDismissClicked(FeedbackBottomSheetDialog.this, v);
                }
            });
        }
        Bundle arguments = getArguments();
        // A missing arguments bundle or key leaves feedbackData null, so nothing is bound and a
        // rating never reaches onRatingSubmitted.
        this.feedbackData = arguments == null ? null : (FeedbackCollectionData) arguments.getParcelable("feedback_data");
        FeedbackCollectionData feedbackCollectionData = this.feedbackData;
        if (feedbackCollectionData != null) {
            getBinding().setData(feedbackCollectionData);
        }
        FeedbackCollectionData feedbackCollectionData2 = this.feedbackData;
        // True only when the data and its settings exist and getBlocking returns true; in that
        // case a tap outside does not cancel the sheet. In every other case, including no data, a
        // tap outside cancels it.
        if ((feedbackCollectionData2 == null || (settings = feedbackCollectionData2.getSettings()) == null || !settings.getBlocking()) ? false : true) {
            Dialog dialog2 = getDialog();
            if (dialog2 != null) {
                dialog2.setCanceledOnTouchOutside(false);
                return;
            }
            return;
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(true);
        }
    }

    public final FeedbackListener getListener() {
        return this.listener;
    }
}
