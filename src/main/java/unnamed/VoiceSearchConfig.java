package unnamed;

import android.speech.SpeechRecognizer;

import com.lormevan.consumer.AppController;

/**
 * Whether voice search is switched on remotely, and whether this device can recognise speech.
 */
public final class VoiceSearchConfig {

    private static final VoiceSearchConfig INSTANCE = new VoiceSearchConfig();

    public static VoiceSearchConfig getInstance() {
        return INSTANCE;
    }

    /** The remote "voice_search_enabled" flag; off while no remote config is there. */
    public boolean isRemoteEnabled() {
        return Boolean.TRUE.equals(RemoteConfigManager2.INSTANCE.getRemoteValue(Boolean.class, "voice_search_enabled"));
    }

    public boolean isLocalEnabled() {
        return SpeechRecognizer.isRecognitionAvailable(AppController.getInstance());
    }
}
