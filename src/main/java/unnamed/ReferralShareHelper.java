/*
 * Picks a share path for a referral invite from the config's app id. The id "default" shares with
 * a subject. The Facebook app package shares a link with title and description. Any other id
 * shares with an image aimed at that id.
 */
package unnamed;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.referral.nudge.domain.model.AppConfig;
import com.lormevan.consumer.referral.nudge.domain.model.InviteMessage;

import kotlin.jvm.internal.Intrinsics;

public final class ReferralShareHelper extends ReferralShareHandler {

    public ReferralShareHelper(BaseActivity context) {
        super(context);
    }

    public final void shareInvite(AppConfig config) {
        // A null config or a null invite message makes the call do nothing.
        if (config != null) {
            InviteMessage message = config.getInviteMessage();
            if (message != null) {
                String appId = config.getAppId();
                // Intrinsics.areEqual compares with null safely, so a null app id falls through to
                // the final image branch.
                if (Intrinsics.areEqual(appId, "default")) {
                    shareInviteWithSubject(message.getInviteTitle(), message.getInviteDescription(), message.getInviteDescription(), message.getReferralImage());
                    return;
                } else {
                    if (Intrinsics.areEqual(appId, "com.facebook.katana")) {
                        String link = message.getLink();
                        // A missing link is sent as an empty string instead of null.
                        shareViaApp(link == null ? "" : link, message.getInviteTitle(), message.getInviteDescription());
                        return;
                    } else {
                        shareWithImage(config.getAppId(), message.getInviteTitle(), message.getInviteDescription(), message.getInviteDescription(), message.getReferralImage());
                        return;
                    }
                }
            }
        }
    }
}
