package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.lormevan.consumer.ui.dialog.faq.model.FaqVm;

/**
 * Presenter of the referral screen. The deep link that opened the screen is not routed again; its
 * terms sub-link (referral/tnc) opens the terms. A user who is only a guest is asked to log in.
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
        if (url != null && DeepLinkRouter2.isTncUri(Uri.parse(url), 1)) {
            onTermsClicked();
        }
    }

    default void handleRegisteredUser() {
        onAccessRequested();
    }
}
