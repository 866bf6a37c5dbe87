package unnamed;

import java.util.UUID;

/**
 * A plain mutable holder for an enabled flag, a byte payload and an id.
 */
public final class SessionPayload implements SessionConfig {
    public boolean enabled;
    public byte[] payload;
    public UUID uuid;
}
