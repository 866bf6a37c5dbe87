/*
 * Mutable holder of a flag, a byte payload and a UUID, typed as an ExoPlayer CryptoConfig.
 */
package unnamed;
import com.google.android.exoplayer2.decoder.CryptoConfig;

import java.util.UUID;

public final class SessionPayload implements CryptoConfig {
    public boolean enabled;
    public byte[] payload;
    public UUID uuid;
}
