package unnamed;

public interface gl6 {

    /**
     * Holds two il6 values. The one-argument constructor stores the same value in both fields.
     */
    public static final class a {
        public final il6 a;
        public final il6 b;

        public a(il6 point) {
            this(point, point);
        }

        public a(il6 first, il6 second) {
            this.a = (il6) Preconditions2.checkNotNull(first);
            this.b = (il6) Preconditions2.checkNotNull(second);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Requires the exact class, so a subclass never equals an instance of this class.
            if (obj == null || gl6.a.class != obj.getClass()) {
                return false;
            }
            gl6.a other = (gl6.a) obj;
            return this.a.equals(other.a) && this.b.equals(other.b);
        }

        @Override
        public int hashCode() {
            return (this.a.hashCode() * 31) + this.b.hashCode();
        }

        /**
         * Prints "[x]" when both values are equal and "[x, y]" otherwise.
         */
        @Override
        public String toString() {
            return new StringBuilder().append("[").append(this.a).append(this.a.equals(this.b) ? "" : ", " + this.b).append("]").toString();
        }
    }

    /**
     * The duration is fixed at construction.
     */
    public static final class b implements gl6 {
        public final long a;
        public final gl6.a b;

        public b(long duration) {
            this(duration, 0L);
        }

        public b(long duration, long position) {
            this.a = duration;
            // A zero position uses il6.c; any other position builds il6(0, position).
            this.b = new gl6.a(position == 0L ? il6.c : new il6(0L, position));
        }

        @Override
        public long h() {
            return this.a;
        }

        /**
         * Ignores the requested position and always returns the pair built in the constructor.
         */
        @Override
        public gl6.a e(long position) {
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
