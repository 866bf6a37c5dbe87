package unnamed;

import com.lormevan.consumer.core.oyowidget.model.OyoWidgetConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderImageConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralHeaderWalletConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralMaskHeaderConfig;
import com.lormevan.consumer.referral.milestone.widgets.model.ReferralShareAppConfig;

import java.util.List;

/**
 * The referral milestone page as its presenter drives it: loading and error states, the title,
 * the header, the widget list and the floating share bar.
 */
public interface ReferralMilestoneView {
    void showLoader();

    void showError(String message);

    String getPageName();

    void setPageTitle(String title);

    void showWidgets(List<OyoWidgetConfig> widgets);

    void showHeaderImageWidget(ReferralHeaderImageConfig config);

    void showHeaderWalletWidget(ReferralHeaderWalletConfig config);

    void setMaskHeader(ReferralMaskHeaderConfig config);

    void addShareAppWidget(ReferralShareAppConfig config);
}
