package unnamed;

import com.lormevan.consumer.referral.ui.ReferralView;
import com.lormevan.consumer.referral.ui.ReferralWidgetPresenter;

/**
 * The referral screen as its pages see it: the presenters the page fragments take from their host.
 */
public interface InviteEarnHost {
    ReferralView getReferralView();

    ReferralPresenter getReferralPresenter();

    ReferralWidgetPresenter getInviteEarnPresenter();
}
