/*
 * Immutable holder for five strings, compared and hashed field by field, with null fields allowed.
 */
package unnamed;

public class StringQuintet {
    public final String first;
    public final String second;
    public final String third;
    public final String fourth;
    public final String fifth;

    public StringQuintet(String first, String second, String third, String fourth, String fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && this.getClass() == obj.getClass()) {
            StringQuintet o = (StringQuintet)obj;
            if (!MathUtils.areEqual(this.first, o.first)) {
                return false;
            } else if (!MathUtils.areEqual(this.second, o.second)) {
                return false;
            } else if (!MathUtils.areEqual(this.third, o.third)) {
                return false;
            } else if (!MathUtils.areEqual(this.fourth, o.fourth)) {
                return false;
            } else {
                return MathUtils.areEqual(this.fifth, o.fifth);
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // A null field adds 0, so five nulls give 17 × 31^5 = 486695567. Swapping two field values
        // generally changes the hash because each field gets a different multiplier.
        int result = 17;
        result = 31 * result + (this.first != null ? this.first.hashCode() : 0);
        result = 31 * result + (this.second != null ? this.second.hashCode() : 0);
        result = 31 * result + (this.third != null ? this.third.hashCode() : 0);
        result = 31 * result + (this.fourth != null ? this.fourth.hashCode() : 0);
        result = 31 * result + (this.fifth != null ? this.fifth.hashCode() : 0);
        return result;
    }
}
