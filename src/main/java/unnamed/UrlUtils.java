package unnamed;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lormevan.consumer.AppController;

/** Small helpers around links: cleaning a CTA url, bank logos, and the WhatsApp opt-in broadcast. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The url without surrounding spaces, or null when nothing is left. */
    public static String normalize(String url) {
        if (url == null) {
            return null;
        }
        String trimmed = url.trim();
        return trimmed.isEmpty() ? null : trimmed;
    }

    /**
     * The bundled logo for a bank code, or 0 when the app ships none, in which case callers load
     * the bank's image from the server.
     */
    public static int getBankLogo(String bankCode) {
        return 0;
    }

    /** Tells the open screens (the home page reloads its drawer) that the WhatsApp opt-in changed. */
    public static void broadcastWhatsAppOptin(boolean optedIn) {
        Intent intent = new Intent("whatsapp_optin_status_change");
        intent.putExtra("whatsapp_optin", optedIn);
        LocalBroadcastManager.getInstance(AppController.getInstance()).sendBroadcast(intent);
    }
}
