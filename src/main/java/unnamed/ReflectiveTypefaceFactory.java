/*
 * Builds a Typeface through reflection by calling the non-public static Typeface method
 * createFromFamiliesWithDefault. findCreateMethod finds that method for a given font-info class
 * and makes it accessible. createTypeface then places one font-info object in a one-element array
 * and invokes the method with the "sans-serif" fallback family. The arrayClass and createMethod
 * fields come from the base class.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class ReflectiveTypefaceFactory extends FamilyTypefaceFactory {

    @Override
    public Typeface createTypeface(Object fontInfos) {
        try {
            // The method takes an array parameter, so the single font info is put in a one-element
            // array of the expected element type.
            Object typefaces = Array.newInstance(arrayClass, 1);
            Array.set(typefaces, 0, fontInfos);
            // The receiver is null because the target method is static.
            return (Typeface) createMethod
                    .invoke(null, typefaces, "sans-serif", -1, -1);
        } catch (IllegalAccessException | InvocationTargetException e) {
            // Reflection failures become unchecked, so a failed lookup or a throw inside Typeface
            // reaches the caller as RuntimeException.
            throw new RuntimeException(e);
        }
    }

    @Override
    public Method findCreateMethod(Class<?> fontInfoClass) throws NoSuchMethodException {
        final Class<Typeface> typefaceClass = Typeface.class;
        // Creating a one-element array is a way to get the array class of fontInfoClass, which the
        // method signature needs.
        Object dummyObject = Array.newInstance(fontInfoClass, 1);
        Class methodClass = dummyObject.getClass();

        Method createMethod = typefaceClass.getDeclaredMethod(
                "createFromFamiliesWithDefault", methodClass, String.class, int.class, int.class
        );
        // The method is not public, so access checks must be turned off before it can be invoked.
        createMethod.setAccessible(true);
        return createMethod;
    }
}
