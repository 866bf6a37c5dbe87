/*
 * Stores a LocalNotificationsData in one fixed JSON file through FileStorage. saveConfig
 * serializes it with a pretty-printing Gson and writes UTF-8 bytes; loadConfig reads the text back
 * and parses it with ConfigCopier.fromJson. The two directions use different JSON helpers, so the
 * stored format has to stay readable by both.
 */
package unnamed;

import com.google.gson.GsonBuilder;

import com.google.gson.Gson;

import kotlin.text.Charsets;

import kotlin.jvm.internal.Intrinsics;

import androidx.annotation.Nullable;

import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.lormevan.consumer.AppController;
import com.lormevan.consumer.core.api.model.LocalNotificationsData;

public final class NotificationConfigStore {

    public final String fileName = "NotificationConfigsFile.json";

    public final FileStorage fileStorage;
    public final Gson gson;

    public NotificationConfigStore() {
        this.fileStorage = new BundleUpdateCallback(AppController.getInstance());
        var gsonBuilder = new GsonBuilder()
                .setPrettyPrinting()
                .create();
        this.gson = gsonBuilder;
    }

    @Nullable
    public final LocalNotificationsData loadConfig() {
        // This stays null when parsing fails with a JSON syntax or IO error: the error is logged
        // through CrashLogger and the caller gets null. Any other exception from readText or
        // fromJson propagates.
        LocalNotificationsData localNotificationSettings = null;
        try {
            var jsonString = fileStorage.readText(fileName);
            localNotificationSettings = ConfigCopier.fromJson(jsonString, LocalNotificationsData.class);
        } catch (JsonSyntaxException json) {
            CrashLogger.logger.logException(json);
        } catch (JsonIOException io) {
            CrashLogger.logger.logException(io);
        }
        return localNotificationSettings;
    }

    public final void saveConfig(LocalNotificationsData localNotificationsData) {
        try {
            // A null argument fails here, inside the try, so that exception also goes through the
            // catch below.
            Intrinsics.checkNotNullParameter(localNotificationsData, "localNotificationsData");
            String configToReplace = this.gson.toJson(localNotificationsData);
            FileStorage fileStorage = this.fileStorage;
            String fileName = this.fileName;
            Intrinsics.checkNotNullExpressionValue(configToReplace, "configToReplace");
            // The JSON is encoded as UTF-8 before writing, and each save replaces the file's
            // contents.
            byte[] bytes = configToReplace.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            fileStorage.writeBytes(fileName, bytes);
        } catch (Throwable th) {
            // Nothing is logged on save, unlike loadConfig: every failure reaches the caller
            // unchanged.
            throw rethrow(th);
        }
    }

    // rethrows checked exceptions from the file write without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
