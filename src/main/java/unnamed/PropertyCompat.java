package unnamed;

import android.util.Property;

/**
 * Makes animatable float and int properties from accessor pairs.
 */
public final class PropertyCompat {

    private PropertyCompat() {
    }

    public static <T> Property<T, Float> floatProperty(final FloatPropertyBuilder<T> accessors) {
        return new Property<T, Float>(Float.class, accessors.name) {
            @Override
            public Float get(T object) {
                return accessors.get(object);
            }

            @Override
            public void set(T object, Float value) {
                accessors.set(object, value);
            }
        };
    }

    public static <T> Property<T, Integer> intProperty(final IntPropertyBuilder<T> accessors) {
        return new Property<T, Integer>(Integer.class, accessors.name) {
            @Override
            public Integer get(T object) {
                return accessors.get(object);
            }

            @Override
            public void set(T object, Integer value) {
                accessors.set(object, value);
            }
        };
    }

    /** Reads and writes one float value of T. */
    public abstract static class FloatPropertyBuilder<T> {
        public final String name;

        public FloatPropertyBuilder(String name) {
            this.name = name;
        }

        public abstract float get(T object);

        public abstract void set(T object, float value);
    }

    /** Reads and writes one int value of T. */
    public abstract static class IntPropertyBuilder<T> {
        public final String name;

        public IntPropertyBuilder(String name) {
            this.name = name;
        }

        public abstract int get(T object);

        public abstract void set(T object, int value);
    }
}
