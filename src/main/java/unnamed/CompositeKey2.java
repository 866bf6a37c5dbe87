/*
 * Value key made of a primary cache key, an optional secondary key and a file size, plus a flag
 * for whether the secondary key can expire. equals and hashCode tolerate null parts through the
 * two static helpers and look only at the two keys and the size. The expirable flag is ignored by
 * both, so keys that differ only in that flag are equal and hash alike.
 */
package unnamed;

public final class CompositeKey2 {
    public final CacheKey primaryKey;
    public final CacheKey secondaryKey;
    public final FileSize fileSize;
    public final boolean isSecondaryKeyExpirable;

    public CompositeKey2(CacheKey primaryKey, CacheKey secondaryKey, FileSize fileSize, boolean isSecondaryKeyExpirable) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.fileSize = fileSize;
        this.isSecondaryKeyExpirable = isSecondaryKeyExpirable;
    }

    public static boolean equalsNullable(Object expected, Object actual) {
        // Two nulls count as equal, and a null against a non-null value is unequal.
        return expected == null ? actual == null : expected.equals(actual);
    }

    public static int hashCodeNullable(Object obj) {
        // A null part contributes 0 to the hash.
        return obj == null ? 0 : obj.hashCode();
    }

    public FileSize getFileSize() {
        return this.fileSize;
    }

    public CacheKey getPrimaryKey() {
        return this.primaryKey;
    }

    public CacheKey getSecondaryKey() {
        return this.secondaryKey;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CompositeKey2)) {
            return false;
        }
        CompositeKey2 compositeKey2 = (CompositeKey2) obj;
        CacheKey thisPrimary = this.primaryKey;
        CacheKey otherPrimary = compositeKey2.primaryKey;
        return equalsNullable(thisPrimary, otherPrimary) && equalsNullable(this.secondaryKey, compositeKey2.secondaryKey) && equalsNullable(this.fileSize, compositeKey2.fileSize);
    }

    public boolean hasNoSecondaryKey() {
        return this.secondaryKey == null;
    }

    @Override
    public int hashCode() {
        // XOR of the null-safe hashes of the same three fields that equals compares, which keeps
        // equal keys hashing equal.
        return hashCodeNullable(this.primaryKey) ^ hashCodeNullable(this.secondaryKey) ^ hashCodeNullable(this.fileSize);
    }

    @Override
    public String toString() {
        String valueOf;
        StringBuilder sb = new StringBuilder();
        sb.append("[ ");
        sb.append(this.primaryKey);
        sb.append(" , ");
        sb.append(this.secondaryKey);
        sb.append(" : ");
        FileSize size = this.fileSize;
        // A missing size prints as null; otherwise the size's getValue() is printed, giving for
        // example "[ a , null : null ]" when the secondary key and size are both absent.
        String str = "null";
        if (size != null) {
            valueOf = String.valueOf(size.getValue());
        } else {
            valueOf = str;
        }

        sb.append(valueOf);
        sb.append(" ]");
        return sb.toString();
    }
}
