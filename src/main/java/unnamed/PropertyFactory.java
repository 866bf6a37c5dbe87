package unnamed;

import android.util.Property;

/**
 * Makes animatable properties from a pair of float accessors.
 */
public final class PropertyFactory {

    private PropertyFactory() {
    }

    /** A float property of T by name, read and written through the accessors. */
    public static <T> Property<T, Float> create(final FloatProp<T> accessors) {
        return new Property<T, Float>(Float.class, accessors.name) {
            @Override
            public Float get(T object) {
                return accessors.getValue(object);
            }

            @Override
            public void set(T object, Float value) {
                accessors.setValue(object, value);
            }
        };
    }

    /** Reads and writes one float value of T. */
    public abstract static class FloatProp<T> {
        public final String name;

        public FloatProp(String name) {
            this.name = name;
        }

        public abstract float getValue(T object);

        public abstract void setValue(T object, float value);
    }
}
