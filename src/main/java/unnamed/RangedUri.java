/*
 * Describes a byte range, given as start and length, of a resource whose reference is resolved
 * against a base URI on demand. merge joins two ranges that resolve to the same URI and where one
 * ends where the other starts. equals, hashCode and toString use all three fields.
 */
package unnamed;

import android.net.Uri;

import com.google.android.exoplayer2.util.UriUtil;

import androidx.annotation.Nullable;

public final class RangedUri {
    public final String referenceUri;

    // Lazily initialized hashcode.
    public int hashCodeCache;
    public final long start;
    public final long length;

    public RangedUri(String referenceUri, long start, long length) {
        this.referenceUri =
                referenceUri == null ? "" : referenceUri;
        this.start = start;
        this.length = length;
    }

    public RangedUri merge(RangedUri other, String baseUri) {
        String resolvedBaseUri = resolveUriString(baseUri);
        if (other == null
                || !resolvedBaseUri.equals(other.resolveUriString(baseUri))) {
            return null;
        }
        // A length of -1 means the length is unknown.
        if (length != -1L && start + length == other.start) {
            // E.g. this start 0 length 100 with other start 100 length 50 gives start 0 length
            // 150. An unknown other length makes the merged length unknown, and the result stores
            // the resolved URI.
            return new RangedUri(resolvedBaseUri, start, other.length == -1L ? -1L : length + other.length);
        } else if (other.length != -1L && other.start + other.length == start) {
            // Mirror case, where the other range comes right before this one.
            return new RangedUri(resolvedBaseUri, other.start, length == -1L ? -1L : other.length + length);
        }
        return null;
    }

    public Uri toUri(String baseUri) {
        return UriUtil.resolveToUri(baseUri, referenceUri);
    }

    public String resolveUriString(String baseUri) {
        return UriUtil.resolve(baseUri, referenceUri);
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        RangedUri other = (RangedUri) object;
        return start == other.start && length == other.length && referenceUri.equals(other.referenceUri);
    }

    @Override
    public int hashCode() {
        // A computed hash of 0 is never cached and is recomputed on each call; the long fields
        // cast to int keep only their low 32 bits.
        if (hashCodeCache == 0) {
            int result = 17;
            result = 31 * result + (int) start;
            result = 31 * result + (int) length;
            result = 31 * result + referenceUri.hashCode();
            hashCodeCache = result;
        }
        return hashCodeCache;
    }

    @Override
    public String toString() {
        return "RangedUri(referenceUri=" + referenceUri +
                ", start=" + start +
                ", length=" + length + ")";
    }
}
