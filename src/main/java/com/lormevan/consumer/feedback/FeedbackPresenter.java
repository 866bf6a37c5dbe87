/*
 * Builds and submits a feedback message for the screen behind FeedbackView. submitFeedback rejects
 * empty text with a toast. Otherwise sendFeedbackModel fills a FeedbackModel with a subject
 * resource, the text, device model, OS release and app version, and hands it to the interactor
 * with this presenter as the callback. The view is then closed at once, without waiting for the
 * reply, and the callbacks act only while the view is not finishing, apart from the thanks toast.
 */
package com.lormevan.consumer.feedback;

import android.os.Build;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.lormevan.consumer.R;
import com.lormevan.consumer.api.model.FeedbackMessageDetails;
import com.lormevan.consumer.api.model.FeedbackModel;
import com.lormevan.consumer.base.BasePresenter;

import unnamed.AppUtils2;
import unnamed.ErrorLogger;
import unnamed.FeedbackView;
import unnamed.ResourceUtils;

public class FeedbackPresenter extends BasePresenter implements FeedbackInteractor.FeedbackCallback {

    public FeedbackInteractor interactor;
    public FeedbackView view;

    public FeedbackPresenter(FeedbackInteractor interactor, FeedbackView view) {
        this.interactor = interactor;
        this.view = view;
    }

    public final void sendFeedbackModel(String feedback) {
        final FeedbackModel feedbackModel = new FeedbackModel();
        feedbackModel.subject = ResourceUtils.getString(R.string.feedback_subject);
        final FeedbackMessageDetails messageDetails = new FeedbackMessageDetails();
        messageDetails.content = feedback;
        messageDetails.device = AppUtils2.getDeviceModelName();
        messageDetails.osVersion = Build.VERSION.RELEASE;
        messageDetails.appVersion = AppUtils2.getAppVersionName();

        feedbackModel.messageDetails = messageDetails;

        interactor.sendFeedback(this, feedbackModel);
    }

    public void submitFeedback(String feedback) {
        // TextUtils.isEmpty treats null and an empty string alike; text made only of spaces is
        // still sent.
        if (TextUtils.isEmpty(feedback)) {
            AppUtils2.showToastRes(R.string.enter_feedback);
        } else {
            sendFeedbackModel(feedback);
            view.finish();

        }
    }

    @Override
    public void onError(int requestId, VolleyError error) {
        // Errors are not reported once the view is closing.
        if (view.isFinishing()) {
            return;
        }
        switch (requestId) {
            case 100:
                // Only request id 100, the one sendFeedback uses, is reported; other ids are
                // ignored.
                ErrorLogger.reportError(error, true);
                break;
        }
    }

    @Override
    public void onSuccess() {
        // The thanks toast comes before the finishing check, so it shows even after the view has
        // closed.
        AppUtils2.showToastRes(R.string.thanks_for_feedback);
        if (view.isFinishing()) {
            return;
        }
        view.finish();
    }

    @Override
    public void stop() {
        // Stopping the presenter also stops the interactor.
        super.stop();
        interactor.stop();
    }
}
