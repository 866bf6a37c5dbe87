/*
 * Supplies the notification channel configuration. fetchConfig reads it from remote config and
 * reports either the parsed object or its absence through a ConfigLoadListener. loadConfigFromFile
 * parses the bundled JSON file instead, and getResourceUri builds an android.resource URI for a
 * raw resource in this app's package.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import com.lormevan.consumer.AppController;
import com.lormevan.consumer.base.Interactor;
import com.lormevan.consumer.notification.channels.model.OyoNotiChannelsConfig;

public final class NotiChannelsConfigInteractor extends Interactor {

    public final String configFileName = "noti_chnl_config.json";
    public final String rawResourcePath = "/raw/";

    public interface ConfigLoadListener {
        void onConfigLoaded(OyoNotiChannelsConfig localConfig);

        void onConfigUnavailable();
    }

    public final OyoNotiChannelsConfig loadConfigFromFile() {
        return JsonFileReader.parseFile(configFileName, OyoNotiChannelsConfig.class);
    }

    public final void fetchConfig(ConfigLoadListener interactorListener) {
        Intrinsics.checkNotNullParameter(interactorListener, "interactorListener");
        // Exactly one listener callback fires: onConfigLoaded for a non-null value, otherwise
        // onConfigUnavailable.
        OyoNotiChannelsConfig config = RemoteConfigManager2.INSTANCE.getRemoteValue(OyoNotiChannelsConfig.class, "noti_chnl_config");
        boolean isConfigLoaded = config != null;
        if (isConfigLoaded) {
            interactorListener.onConfigLoaded(config);
        }
        if (!isConfigLoaded) {
            interactorListener.onConfigUnavailable();
        }
    }

    public final Uri getResourceUri(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        StringBuilder sb = new StringBuilder();
        sb.append("android.resource://");
        sb.append(AppController.getInstance().getPackageName());
        sb.append(rawResourcePath);
        sb.append(fileName);
        return Uri.parse(sb.toString());
    }
}
