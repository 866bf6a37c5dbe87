/*
 * Wraps a reflective Field and makes it accessible through Gson's ReflectionAccessor before
 * storing it.
 */
package unnamed;

import com.google.gson.internal.reflect.ReflectionAccessor;

import java.lang.reflect.Field;

public final class FieldHolder {

	public final Field field;

	public FieldHolder(Field field) {
		ReflectionAccessor.getInstance().makeAccessible(field);
		this.field = field;
	}
}
