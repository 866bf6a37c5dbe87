/*
 * Declares three methods (h, e taking a long, and g), a pair of SeekPoint values (a), and one
 * implementation (b). b stores a long given at construction and returns it from h. It builds a
 * single pair from a position and returns that same pair from e whatever the argument, and g
 * always reports false. The pair rejects null points and compares by value.
 */
package unnamed;
import com.google.android.exoplayer2.extractor.SeekPoint;

public interface gl6 {

    /**
     * Holds two SeekPoint values. The one-argument constructor stores the same value in both fields.
     */
    public static final class a {
        public final SeekPoint a;
        public final SeekPoint b;

        public a(SeekPoint point) {
            this(point, point);
        }

        public a(SeekPoint first, SeekPoint second) {
            this.a = Preconditions2.checkNotNull(first);
            this.b = Preconditions2.checkNotNull(second);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Compares exact classes, so only another gl6.a can be equal.
            if (obj == null || gl6.a.class != obj.getClass()) {
                return false;
            }
            gl6.a other = (gl6.a) obj;
            return this.a.equals(other.a) && this.b.equals(other.b);
        }

        @Override
        public int hashCode() {
            // Combines both hashes with the usual factor of 31, consistent with equals comparing
            // both fields.
            return (this.a.hashCode() * 31) + this.b.hashCode();
        }

        @Override
        public String toString() {
            // Prints one point when both are equal, "[p]", and both otherwise, "[p, q]".
            return new StringBuilder().append("[").append(this.a).append(this.a.equals(this.b) ? "" : ", " + this.b).append("]").toString();
        }
    }

    public static final class b implements gl6 {
        public final long a;
        public final gl6.a b;

        public b(long duration) {
            // Delegates with position 0, which selects SeekPoint.START.
            this(duration, 0L);
        }

        public b(long duration, long position) {
            this.a = duration;
            // A zero position uses SeekPoint.START; any other position builds SeekPoint(0, position).
            this.b = new gl6.a(position == 0L ? SeekPoint.START : new SeekPoint(0L, position));
        }

        @Override
        public long h() {
            return this.a;
        }

        @Override
        public gl6.a e(long position) {
            // The argument is ignored, and the pair built in the constructor is returned.
            return this.b;
        }

        @Override
        public boolean g() {
            return false;
        }
    }

    long h();

    gl6.a e(long position);

    boolean g();
}
