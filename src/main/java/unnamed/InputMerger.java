/*
 * Base for merging WorkManager Data inputs into one, plus a factory that builds a subclass by
 * name.
 */
package unnamed;

import androidx.work.Data;

import java.util.List;

public abstract class InputMerger {

    public static final String TAG = TaggedLogger.buildTag("InputMerger");

    public static InputMerger createInstance(String className) {
        try {
            // Any failure, such as a missing class, no usable no-argument constructor or the wrong
            // type, is logged and yields null.
            Class<?> clazz = Class.forName(className);
            return (InputMerger) clazz.newInstance();
        } catch (Exception e) {
            TaggedLogger.getInstance().error(TAG, "Trouble instantiating + " + className, e);
        }
        return null;
    }

    public abstract Data merge(List<Data> inputs);
}
