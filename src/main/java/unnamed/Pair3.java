/*
 * Immutable generic pair compared by value. equals uses ObjectUtils.safeEquals on both parts, and
 * hashCode XORs the two parts' hashes, taking 0 for a null part.
 */
package unnamed;

public class Pair3<F, S> {

    public final F first;
    public final S second;

    public Pair3(F f, S s) {
        this.first = f;
        this.second = s;
    }

    public static <A, B> Pair3<A, B> of(A a, B b) {
        return new Pair3<>(a, b);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pair3)) {
            return false;
        }
        Pair3 pair = (Pair3) o;
        return ObjectUtils.safeEquals(pair.first, this.first) && ObjectUtils.safeEquals(pair.second, this.second);
    }

    @Override
    public int hashCode() {
        F f = this.first;
        int firstHash = f == null ? 0 : f.hashCode();
        S s = this.second;
        // XOR makes swapped pairs collide, and any pair of two equal values hashes to 0, for
        // example of("a", "a").
        return firstHash ^ (s != null ? s.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
