/*
 * Immutable value key made of three strings, compared and hashed field by field, where any field
 * may be null.
 */
package unnamed;

public final class CompositeKey {
    public final String key;
    public final String label;
    public final String tag;

    /**
     * Arguments arrive in the order key, tag, label, which differs from the order the fields are
     * declared in.
     */
    public CompositeKey(String key, String tag, String label) {
        this.key = key;
        this.tag = tag;
        this.label = label;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CompositeKey.class != obj.getClass()) {
            return false;
        }
        CompositeKey other = (CompositeKey) obj;
        if (!MathUtils.areEqual(this.key, other.key) || !MathUtils.areEqual(this.tag, other.tag) || !MathUtils.areEqual(this.label, other.label)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is (key*31 + tag)*31 + label, with a null field counted as 0; for example, key "a"
     * (hash 97) with null tag and label gives 97*31*31 = 93217.
     */
    public int hashCode() {
        String keyValue = this.key;
        int labelHash = 0;
        int hashCode = (keyValue != null ? keyValue.hashCode() : 0) * 31;
        String tagValue = this.tag;
        int hashCode2 = (hashCode + (tagValue != null ? tagValue.hashCode() : 0)) * 31;
        String labelValue = this.label;
        if (labelValue != null) {
            labelHash = labelValue.hashCode();
        }
        return hashCode2 + labelHash;
    }
}
