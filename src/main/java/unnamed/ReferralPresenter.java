package unnamed;

import android.content.Intent;

import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

/**
 * Presenter of the referral screen. A deep link is handled as a submitted url, and a user who is
 * only a guest is asked to log in.
 */
public interface ReferralPresenter {

    void start();

    void stop();

    void onUrlSubmitted(String url);

    void onTermsClicked();

    void onHomeClicked();

    void onInviteClicked();

    void onFaqSelected(FaqVm faq);

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onAccessRequested();

    default void handleDeepLink(String url) {
        onUrlSubmitted(url);
    }

    default void handleRegisteredUser() {
        onAccessRequested();
    }
}
