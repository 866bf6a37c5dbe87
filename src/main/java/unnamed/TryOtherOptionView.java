/*
 * Contract for a view that shows loading, errors, messages and alternative options, with callbacks
 * for retrying, timers and OTP text or detection failure.
 */
package unnamed;

import com.lormevan.consumer.auth.model.TryOtherOptionModel;

public interface TryOtherOptionView {

    void showLoading();

    void hideProgress();

    void showTryOtherOptions(TryOtherOptionModel tryOtherOptionModel);

    void onRetry();

    void showEmptyState();

    void showMessage(String message);

    void setupInitialView(String title);

    void startTimerFromPresenter();

    void hasLoaded();

    void setLoading();

    void setText(String otp);

    void show(TryOtherOptionModel tryOtherOptionModel);

    void onOtpDetectionFailed();
}
