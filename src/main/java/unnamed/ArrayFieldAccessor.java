/*
 * Reads, writes and grows an array held in a reflected field of one target object. getValue and
 * setValue go through java.lang.reflect.Field, and getValue casts what it reads to the stored
 * type. appendAll and prependAll build a larger array of the field's component type from the
 * current value plus a collection, then write it back through setValue. The field's declared type
 * must be an array of a reference type, because the grow methods cast the value to Object[] and
 * take the element type from getComponentType.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.util.Collection;
import java.util.Iterator;

public final class ArrayFieldAccessor<T> {
    public final Object target;
    public final Field field;
    public final Class<T> type;

    public ArrayFieldAccessor(Object target, Field field, Class<T> type) {
        this.target = target;
        this.field = field;
        this.type = type;
    }

    // The byte[] argument only selects this overload; the type becomes an array of elementType.
    public ArrayFieldAccessor(Object target, Field field, Class elementType, byte[] overloadMarker) {
        // For example, an elementType of String.class gives a type of String[].class, because a
        // zero-length String array reports that class.
        this(target, field, (Class<T>) Array.newInstance(elementType, 0).getClass());
    }

    public final Class getElementType() {
        // This uses the field's declared type, not the runtime class of the stored array. A field
        // that is not an array gives null here.
        return getField().getType().getComponentType();
    }

    public final T getValue() {
        try {
            // Any exception from the reflective read or from the cast is caught below and replaced
            // by a br built from a formatted message and the caught exception. A stored value that
            // is not an instance of type raises ClassCastException.
            return this.type.cast(this.field.get(this.target));
        } catch (Exception e) {
            throw new com.google.android.play.core.internal.br(String.format("Failed to get value of field %s of type %s on object of type %s", new Object[]{this.field.getName(), this.target.getClass().getName(), this.type.getName()}), e);
        }
    }

    public final Field getField() {
        return this.field;
    }

    public final void setValue(T value) {
        try {
            this.field.set(this.target, value);
        } catch (Exception e) {
            throw new com.google.android.play.core.internal.br(String.format("Failed to set value of field %s of type %s on object of type %s", new Object[]{this.field.getName(), this.target.getClass().getName(), this.type.getName()}), e);
        }
    }

    public void appendAll(Collection items) {
        Object[] value = (Object[]) getValue();
        // A null field value counts as an empty array, so size starts at 0 and the copy step is
        // skipped.
        int size = value == null ? 0 : value.length;
        Object[] newArray = (Object[]) Array.newInstance(getElementType(), size + items.size());
        if (value != null) {
            System.arraycopy(value, 0, newArray, 0, value.length);
        }
        // size also serves as the next free index. For existing [a, b] and items {c}, c lands at
        // index 2, giving [a, b, c].
        for (Object obj : items) {
            newArray[size] = obj;
            size++;
        }
        setValue((T) newArray);
    }

    public void prependAll(Collection oArr) {
        Object[] arr = (Object[]) getValue();
        int i = 0;
        int length = arr == null ? 0 : arr.length;
        Object[] newArr = (Object[]) Array.newInstance(getElementType(), length + oArr.size());
        if (arr != null) {
            // Existing elements move right by the collection size, which leaves indices 0 to n-1
            // for the new items. For [a, b] and {x, y} the result is [x, y, a, b].
            System.arraycopy(arr, 0, newArr, oArr.size(), arr.length);
        }
        Iterator it = oArr.iterator();
        // i2 holds the index to fill. The array is written back only once the iterator is
        // exhausted, so an empty collection still stores a new array holding the old elements.
        while (true) {
            int i2 = i;
            if (!it.hasNext()) {
                setValue((T) newArr);
                return;
            }
            i = i2 + 1;
            newArr[i2] = it.next();
        }
    }
}
