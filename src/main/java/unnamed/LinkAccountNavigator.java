/*
 * Opens AuthActivityV2 for account linking or for profile verification. Both methods put the same
 * two request models into the intent under identical keys and differ only in the auth_mode extra,
 * 5 for linking and 4 for verification, so that value is the only thing that tells the two intents
 * apart.
 */
package unnamed;

import android.content.Intent;

import com.lormevan.consumer.activity.BaseActivity;
import com.lormevan.consumer.social_login.models.LinkAccountRequest;
import com.lormevan.consumer.social_login.models.ProfileVerificationRequest;
import com.lormevan.consumer.social_login.views.AuthActivityV2;

import org.jetbrains.annotations.NotNull;

public final class LinkAccountNavigator extends BaseNavigator {

    @NotNull
    public BaseActivity activity;

    public LinkAccountNavigator(@NotNull BaseActivity context) {
        super(context);
        // Kept as a BaseActivity because both methods use it as the Intent's context and to start
        // the activity.
        this.activity = context;
    }

    public final void startLinkAccount(@NotNull LinkAccountRequest linkAccountRequest,
                                       @NotNull ProfileVerificationRequest profileVerificationRequest) {
        Intent intent = new Intent(this.activity, AuthActivityV2.class);
        intent.putExtra("request_method", linkAccountRequest);
        intent.putExtra("request_model", profileVerificationRequest);
        intent.putExtra("auth_mode", 5);
        this.activity.startActivity(intent);
    }

    public final void startProfileVerification(@NotNull LinkAccountRequest linkAccountRequest,
                                               @NotNull ProfileVerificationRequest profileVerificationRequest) {
        Intent intent = new Intent(this.activity, AuthActivityV2.class);
        intent.putExtra("request_method", linkAccountRequest);
        intent.putExtra("request_model", profileVerificationRequest);
        intent.putExtra("auth_mode", 4);
        this.activity.startActivity(intent);
    }
}
