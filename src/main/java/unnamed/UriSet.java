/*
 * Set of Uri-and-flag pairs backed by a HashSet, with value equality over the pairs.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class UriSet {
    public final Set<UriEntry> uris = new HashSet<>();

    /**
     * Entries are equal by uri and flag, so adding the same pair twice keeps one entry, while the
     * same Uri with opposite flags keeps two. A null Uri throws NullPointerException here, because
     * the set calls UriEntry.hashCode.
     */
    public void add(Uri uri, boolean flag) {
        UriEntry uriEntry = new UriEntry(uri, flag);
        this.uris.add(uriEntry);
    }

    public Set<UriEntry> getUris() {
        // Returns the backing set itself, so changes made through it alter this UriSet.
        return this.uris;
    }

    public int size() {
        return this.uris.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && UriSet.class == o.getClass()) {
            return this.uris.equals(((UriSet) o).uris);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.uris.hashCode();
    }

    public static final class UriEntry {
        public final Uri uri;
        public final boolean flag;

        public UriEntry(Uri uri, boolean flag) {
            this.uri = uri;
            this.flag = flag;
        }

        public Uri getUri() {
            return this.uri;
        }

        public boolean getFlag() {
            return this.flag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || UriEntry.class != o.getClass()) {
                return false;
            }
            UriEntry uriEntry = (UriEntry) o;
            return this.flag == uriEntry.flag && this.uri.equals(uriEntry.uri);
        }

        @Override
        public int hashCode() {
            // For a Uri with hash 10 and flag true, this gives 10 * 31 + 1 = 311.
            return (this.uri.hashCode() * 31) + (this.flag ? 1 : 0);
        }
    }
}
