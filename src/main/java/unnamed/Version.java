/*
 * Semantic version whose three parts, each 0 to 255, are packed into one int code. The code alone
 * drives ordering, equality and hashing; toString prints the parts as major.minor.patch.
 * Out-of-range parts make the constructor throw IllegalArgumentException.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Version implements Comparable<Version> {
    public static final class Companion {
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        public Companion() {
        }
    }

    public final int major;

    public final int minor;

    public final int patch;

    public final int code;
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    public static final Version UNSPECIFIED = VersionDefaults.unspecified();

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        // Example: 1.2.3 gives (1<<16)+(2<<8)+3 = 65536+512+3 = 66051.
        this.code = encode(major, minor, patch);
    }

    @Override
    public int compareTo(Version other) {
        // Codes range from 0 to 16777215, so this subtraction cannot overflow, and the sign gives
        // the ordering.
        return this.code - other.code;
    }

    // Packs the three components (each 0..255) into a single comparable int.
    public final int encode(int major, int minor, int patch) {
        boolean result;
        result = true;

        // Each part must satisfy 0 <= part < 256, so that it fits in its own 8 bits.
        if (!(major >= 0 && 256 > major) ||
                !(minor >= 0 && 256 > minor) ||
                !(patch >= 0 && 256 > patch)) {
            result = false;
        } else {
            result = true;
        }

        if (result) {
            return (major << 16) + (minor << 8) + patch;
        } else {
            throw new IllegalArgumentException(("Version components are out of range: " + major + "." + minor + "." + patch).toString());
        }
    }

    public boolean equals(Object other) {
        Version version;
        if (this == other) {
            return true;
        }
        if (other instanceof Version) {
            version = (Version) other;
        } else {
            version = null;
        }
        if (version == null) {
            return false;
        }

        // Codes are unique for valid parts, so equal codes mean equal major, minor and patch.
        if (this.code == version.code) {
            return true;
        } else {
            return false;
        }
    }

    public int hashCode() {
        return this.code;
    }

    public String toString() {
        return this.major + "." + this.minor + "." + this.patch;
    }
}
