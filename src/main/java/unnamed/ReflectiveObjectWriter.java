/*
 * Writes any object as a JSON object through reflection. It walks from the runtime class up
 * through its superclasses, stopping before Object, and skips static, final and transient fields.
 * Public fields are read directly, and other fields through a no-argument getter named by
 * NameUtil, with a boolean getter name tried for boolean fields. Each value goes to
 * EscaperRegistry.writeField with the field name, and any exception comes out wrapped in a
 * RuntimeException.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public class ReflectiveObjectWriter implements ObjectWriter<Object> {
    @Override
    public <E> void writeTo(E object, Appendable appendable, JsonFormatter formatter) {
        try {
            Class<?> clazz = object.getClass();
            formatter.writeObjectStart(appendable);
            // Despite its name, this is false until the first member is written and true
            // afterwards, so a separator comes before every member except the first.
            boolean firstField = false;
            while (clazz != Object.class) {
                for (Field field : clazz.getDeclaredFields()) {
                    final int modifiers = field.getModifiers();
                    // A field with any one of the three modifiers is left out.
                    if ((modifiers & (Modifier.STATIC | Modifier.FINAL | Modifier.TRANSIENT)) > 0) {
                        continue;
                    }
                    Object value;
                    if ((modifiers & Modifier.PUBLIC) > 0) {
                        value = field.get(object);
                    } else {
                        final String getter = NameUtil.getterName(field.getName());
                        Method method = null;
                        try {
                            // getDeclaredMethod sees only methods declared on this class, not
                            // inherited ones; when none is found the exception is swallowed and
                            // method stays null.
                            method = clazz.getDeclaredMethod(getter);
                        } catch (Exception ignored) {
                        }
                        if (method == null) {
                            final Class<?> type = field.getType();
                            if (type == Boolean.TYPE || type == Boolean.class) {
                                // Here a missing method is not caught: NoSuchMethodException
                                // reaches the outer catch and the whole write fails.
                                method = clazz.getDeclaredMethod(NameUtil.booleanGetterName(field.getName()));
                            }
                        }
                        if (method == null) {
                            // A non-public field with no matching getter is skipped without being
                            // written.
                            continue;
                        }
                        value = method.invoke(object);
                    }
                    // Nulls are written only when the formatter's isSerializeNulls returns true;
                    // with it false, null members are dropped.
                    if (value != null || formatter.isSerializeNulls()) {
                        if (firstField) {
                            formatter.writeObjectMemberSeparator(appendable);
                        } else {
                            firstField = true;
                        }
                        EscaperRegistry.writeField(field.getName(), value, appendable, formatter);
                    }
                }
                // A subclass's fields are written before those of its superclasses.
                clazz = clazz.getSuperclass();
            }
            formatter.writeObjectEnd(appendable);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
