/*
 * Hosts the feedback flow in one content frame, driven by LiveData from a lazily created
 * UserFeedbackViewModel. onCreate restores the view model's saved state, subscribes the handlers
 * in observeViewModel and registers a result Intent with RESULT_OK up front. View model events
 * then swap in the rating or finished fragments, add the media upload dialog, show error toasts,
 * mark the result as successful or finish the activity. Back presses go to the view model first,
 * so an open upload popup closes before the activity does.
 */
package com.lormevan.consumer.userrating;

import kotlin.LazyKt;

import kotlin.Lazy;

import androidx.core.content.ContextCompat;
import android.content.Intent;
import android.os.Bundle;

import com.lormevan.consumer.R;
import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.api.model.PendingFeedback;
import com.lormevan.consumer.api.model.UploadViewData;

import unnamed.AppReferralFragment;
import unnamed.AppUtils2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DrawableUtils;
import unnamed.FeedbackFragment;
import kotlin.jvm.internal.Intrinsics;
import unnamed.MediaUploadDialog;
import unnamed.StringUtils;
import kotlin.Unit;
import unnamed.UserFeedbackViewModel;
import androidx.lifecycle.ViewModelProvider;
import unnamed.ViewModelStoreProducer;

public final class UserFeedbackActivity extends BaseActivity {
    public static final Companion Companion = new Companion(null);
    /**
     * Created on the first getResultIntent call and reused after that, so setResult and the later
     * extra both work on one Intent object.
     */
    private final Lazy resultIntent$delegate = LazyKt.lazy(ResultIntentFactory.INSTANCE);
    private final Lazy viewModel$delegate;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public UserFeedbackActivity() {
        // The view model is built on the first getViewModel call, and only then does the factory
        // read the launching intent's extras; that first call is restoreSavedState in onCreate,
        // when the activity already has its intent.
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        ViewModelStoreProducer storeProducer = new ViewModelStoreProducer(this);
        this.viewModel$delegate = LazyKt.lazy(() -> new ViewModelProvider(storeProducer.invoke(), factoryProvider.invoke())
                .get(UserFeedbackViewModel.class));
    }

    public static final void showErrorToast(String message) {
        boolean hasText;
        boolean blank;
        // Shows a toast only for a non-null message that StringUtils.isBlank does not report as
        // blank; null or blank messages are ignored.
        if (message != null) {
            if (!StringUtils.isBlank(message)) {
                blank = false;
                hasText = !blank;
            } else {
                blank = true;
                hasText = !blank;
            }
        } else {
            hasText = false;
        }
        if (hasText) {
            AppUtils2.showToast(message);
        }
    }

    public static final void finishOnDone(UserFeedbackActivity userFeedbackActivity, Unit unit) {
        Intrinsics.checkNotNullParameter(userFeedbackActivity, "this$0");
        userFeedbackActivity.finish();
    }

    public final Intent getResultIntent() {
        return (Intent) this.resultIntent$delegate.getValue();
    }

    public final UserFeedbackViewModel getViewModel() {
        return (UserFeedbackViewModel) this.viewModel$delegate.getValue();
    }

    public static final void markSubmitSuccess(UserFeedbackActivity userFeedbackActivity, Unit unit) {
        Intrinsics.checkNotNullParameter(userFeedbackActivity, "this$0");
        // Adds the extra to the same Intent already passed to setResult in onCreate instead of
        // setting a new result.
        userFeedbackActivity.getResultIntent().putExtra("submit_success", true);
    }

    public static final void onNextStep(UserFeedbackActivity userFeedbackActivity, Unit unit) {
        Intrinsics.checkNotNullParameter(userFeedbackActivity, "this$0");
        userFeedbackActivity.showFeedbackFinished();
    }

    public static final void showRating(UserFeedbackActivity userFeedbackActivity, Integer rating) {
        Intrinsics.checkNotNullParameter(userFeedbackActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(rating, "rating");
        userFeedbackActivity.showRatingFragment(rating.intValue());
    }

    public static final void showUploadResult(UserFeedbackActivity userFeedbackActivity, UploadViewData uploadViewData) {
        Intrinsics.checkNotNullParameter(userFeedbackActivity, "this$0");
        Intrinsics.checkNotNullExpressionValue(uploadViewData, "data");
        userFeedbackActivity.showUploadFragment(uploadViewData);
    }

    public final void observeViewModel() {
        // Every subscription is tied to this activity's lifecycle, so handlers run only while it
        // is at least started and are removed once it is destroyed.
        getViewModel().getErrorMessage().observe(this, message -> showErrorToast(message));
        UserFeedbackActivity activity = this;
        getViewModel().getSubmitDone().observe(this, unit -> finishOnDone(activity, unit));
        getViewModel().getIntentDataLoaded().observe(this, unit -> onNextStep(activity, unit));
        getViewModel().getUploadPopupData().observe(this, data -> showUploadResult(activity, data));
        getViewModel().getRatingUpdated().observe(this, rating -> showRating(activity, rating));
        getViewModel().getFeedbackSubmitted().observe(this, unit -> markSubmitSuccess(activity, unit));
    }

    public final void showFeedbackFinished() {
        replaceFragmentWithAnimation(FeedbackFragment.Companion.newInstance(), R.id.content_frame, false, false, null);
    }

    public final void showRatingFragment(int rating) {
        AppReferralFragment.Companion companion = AppReferralFragment.Companion;
        PendingFeedback pendingFeedback = getViewModel().getPendingFeedback();
        // The booking comes from the pending feedback when there is one and is null otherwise; it
        // is passed along with the answers collected so far.
        replaceFragmentWithAnimation(companion.newInstance(pendingFeedback == null ? null : pendingFeedback.booking, rating, getViewModel().collectSelectedAnswers()), R.id.content_frame, false, true, null);
    }

    public final void showUploadFragment(UploadViewData uploadViewData) {
        addFragment(MediaUploadDialog.Companion.newInstance(uploadViewData), true, null);
    }

    @Override
    public void onBackPressed() {
        // A true return means this back press closed the upload popup, so the activity stays open.
        if (!getViewModel().dismissUploadPopupIfShown()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_user_feedback);
        applyStatusBarStyleLegacy(ContextCompat.getColor(this, android.R.color.transparent), false);
        // This is the first getViewModel call, so it creates the view model; it runs before any
        // observer is attached.
        getViewModel().restoreSavedState();
        observeViewModel();
        // The result is RESULT_OK from the start, so any exit returns it even before submission; a
        // successful submission shows only through the submit_success extra.
        setResult(RESULT_OK, getResultIntent());
    }

    @Override
    public String getSource() {
        return "user_feedback";
    }
}
