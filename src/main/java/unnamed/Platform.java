/*
 * Holds a platform abstraction with one shared instance, picked by PlatformSupport.IMPLEMENTATION
 * when the class loads. companion is a Serializable Platform whose getId forwards to that
 * instance. Serialization replaces companion with SerializedPlatform, which resolves back to
 * companion.
 */
package unnamed;

import java.io.Serializable;

public abstract class Platform {

    public static final PlatformImpl companion = new PlatformImpl();
    public static final Platform instance = PlatformSupport.IMPLEMENTATION.defaultPlatform();

    public static final Platform getInstance() {
        return instance;
    }

    public static final class PlatformImpl extends Platform implements Serializable {

        public PlatformImpl() {
        }


        public static final class SerializedPlatform implements Serializable {
            public static final SerializedPlatform INSTANCE = new SerializedPlatform();
            private static final long serialVersionUID = 0;

            /**
             * readResolve keeps deserialization from creating a second companion.
             */
            private final Object readResolve() {
                return companion;
            }
        }

        private final Object writeReplace() {
            return SerializedPlatform.INSTANCE;
        }


        @Override
        public int getId() {
            return getInstance().getId();
        }
    }


    public abstract int getId();
}
