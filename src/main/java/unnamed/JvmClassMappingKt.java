/*
 * Static helpers that convert between Kotlin KClass objects and Java Class objects. The two
 * Java-side methods cast the KClass to ClassReference and read its Java class, so they accept only
 * that implementation. getJavaObjectType also swaps a primitive class for its wrapper.
 * getKotlinClass goes the other way through Kotlin's Reflection.
 */
package unnamed;

import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class JvmClassMappingKt {
    // function: getJavaClass returns Class<T>
    public static final <T> Class<T> getJavaClass(final KClass<T> $receiver) {
        // For a primitive KClass this returns the primitive class itself, for example int.class,
        // not Integer.class.
        return (Class<T>) ((ClassReference) $receiver).getJClass();
    }

    // function: getJavaObjectType returns Class<T>
    public static final <T> Class<T> getJavaObjectType(final KClass<T> $receiver) {
        final Class jClass = ((ClassReference) $receiver).getJClass();
        Class result1;
        // A class that is not primitive, such as String.class, is returned unchanged.
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        // Matching is done on the primitive's name. For example int.class has the name "int" and
        // gives Integer.class, and void.class gives Void.class.
        switch (jClass.getName()) {
            case "double":
            {
                result1 = Double.class;
                break;
            }

            case "int":
            {
                result1 = Integer.class;
                break;
            }

            case "byte":
            {
                result1 = Byte.class;
                break;
            }

            case "char":
            {
                result1 = Character.class;
                break;
            }

            case "long":
            {
                result1 = Long.class;
                break;
            }

            case "void":
            {
                result1 = Void.class;
                break;
            }

            case "boolean":
            {
                result1 = Boolean.class;
                break;
            }

            case "float":
            {
                result1 = Float.class;
                break;
            }

            case "short":
            {
                result1 = Short.class;
                break;
            }

            // The cases above cover all nine primitive names, including void; any other name
            // returns the class as it is.
            default:
            {
                result1 = jClass;
                break;
            }

        }
        return result1;
    }

    // function: getKotlinClass returns KClass<T>
    public static final <T> KClass<T> getKotlinClass(final Class<T> $receiver) {
        return Reflection.getOrCreateKotlinClass($receiver);
    }

}
