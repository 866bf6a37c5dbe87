package unnamed;

public final class CompositeKey {
    public final String key;
    public final String label;
    public final String tag;

    /**
     * Argument order is key, tag, label; label is the third argument, not the second.
     */
    public CompositeKey(String str, String str2, String str3) {
        this.key = str;
        this.tag = str2;
        this.label = str3;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || CompositeKey.class != obj.getClass()) {
            return false;
        }
        CompositeKey compositeKey = (CompositeKey) obj;
        // Each field may be null; areEqual is used so nulls compare equal.
        if (!MathUtils.areEqual(this.key, compositeKey.key) || !MathUtils.areEqual(this.tag, compositeKey.tag) || !MathUtils.areEqual(this.label, compositeKey.label)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String str = this.key;
        int i = 0;
        // Standard 31-multiplier hash with null fields counted as 0, matching equals field for
        // field.
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.tag;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.label;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode2 + i;
    }
}
