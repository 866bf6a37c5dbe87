/*
 * Gives callers of this component the referral presenter, the referral dialog view and the
 * referral info presenter.
 */
package unnamed;

import com.lormevan.consumer.referral.ui.ReferralView;
import com.lormevan.consumer.referral.ui.ReferralWidgetPresenter;

public interface ReferralComponent {
    ReferralPresenter getPresenter();

    ReferralView getReferralDialog();

    ReferralWidgetPresenter getReferralInfoDialog();
}
