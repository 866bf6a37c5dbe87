package unnamed;

import com.lormevan.consumer.api.model.ServerErrorModel;
import com.lormevan.consumer.core.api.model.VersionInfoResponse;
import com.lormevan.consumer.core.auth.model.LoginOptionModel;

/**
 * The login options the landing screen offers. They come with the app configuration (version
 * info); without it there are none to offer.
 */
public class OptionsRepository {

    public void fetchLoginOptions(Callback callback) {
        VersionInfoResponse versionInfo = AbConfigManager.getInstance().getVersionInfo();
        LoginOptionModel options = versionInfo == null ? null : versionInfo.getLoginOption();
        if (options != null) {
            callback.onSuccess(options);
        } else {
            ServerErrorModel error = new ServerErrorModel();
            error.message = ResourceUtils.getString(com.lormevan.consumer.R.string.message_error_occurred);
            callback.onError(error);
        }
    }

    public interface Callback {

        void onSuccess(LoginOptionModel response);

        void onError(ServerErrorModel errorModel);
    }
}
