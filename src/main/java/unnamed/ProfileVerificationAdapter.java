/*
 * Forwards ProfileResponseListener results for the profile linking request set up by
 * AuthInteractor.updateProfile to a ProfileVerificationListener, after rejecting null arguments in
 * both callbacks.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.social_login.models.ProfileVerificationResponse;

public final class ProfileVerificationAdapter extends ProfileResponseListener<ProfileVerificationResponse> {
    private final AuthInteractor.ProfileVerificationListener listener;

    public ProfileVerificationAdapter(AuthInteractor.ProfileVerificationListener profileVerificationListener) {
        this.listener = profileVerificationListener;
    }

    @Override
    public void onError(int code, ServerErrorModel serverErrorModel) {
        Intrinsics.checkNotNullParameter(serverErrorModel, "error");
        this.listener.onError(serverErrorModel);
    }

    @Override
    public void onResponse(ProfileVerificationResponse profileVerificationResponse) {
        Intrinsics.checkNotNullParameter(profileVerificationResponse, "response");
        this.listener.onSuccess(profileVerificationResponse);
    }
}
