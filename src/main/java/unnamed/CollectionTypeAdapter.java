/*
 * Converts between Java collections and JSON array values in both directions. convert(Object)
 * walks any Iterable and returns an ArrayList of its elements, each passed through
 * ValueWrapper.wrap. convert(Object, Type) accepts only an org.json.alipay.a instance, builds a
 * collection matching the target type's raw class through createCollection, and fills it with
 * elements deserialized against the first type argument. supports accepts every Collection
 * subtype.
 */
package unnamed;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.TreeSet;

public final class CollectionTypeAdapter implements Converter, ValueConverter {
    public static Collection<Object> createCollection(Class<?> cls, Type type) {
        Collection<Object> collection;
        // Checks run in order and the first match wins; isAssignableFrom asks whether the concrete
        // class fits the requested type, so Collection or Set gets a HashSet, SortedSet gets a
        // TreeSet and List gets an ArrayList. AbstractCollection is tested first because HashSet
        // would also fit it.
        if (cls == AbstractCollection.class) {
            collection = new ArrayList<>();
        } else if (cls.isAssignableFrom(HashSet.class)) {
            collection = new HashSet<>();
        } else if (cls.isAssignableFrom(LinkedHashSet.class)) {
            collection = new LinkedHashSet<>();
        } else if (cls.isAssignableFrom(TreeSet.class)) {
            collection = new TreeSet<>();
        } else if (cls.isAssignableFrom(ArrayList.class)) {
            collection = new ArrayList<>();
        } else if (cls.isAssignableFrom(EnumSet.class)) {
            // The element type comes from the generic argument, e.g. EnumSet<Color> gives
            // EnumSet.noneOf(Color.class); it must be an enum class, and noneOf rejects anything
            // else, Object.class included.
            Type elementType = Object.class;
            if (type instanceof ParameterizedType) {
                elementType = ((ParameterizedType) type).getActualTypeArguments()[0];
            }
            collection = EnumSet.noneOf((Class) elementType);
        } else {
            // Any other raw class is built through its no-argument constructor; if that fails
            // (interfaces such as Queue, abstract classes, no usable constructor), an
            // IllegalArgumentException naming the class is thrown instead.
            try {
                return (Collection) cls.newInstance();
            } catch (Exception e) {
                throw new IllegalArgumentException("create instane error, class " + cls.getName());
            }
        }
        return collection;
    }

    @Override
    public Object convert(Object bean) {
        // Element order is kept, and bean must be Iterable or the cast throws ClassCastException.
        List<Object> clearList = new ArrayList<>();
        for (Object item : ((Iterable) bean)) {
            clearList.add(ValueWrapper.wrap(item));
        }
        return clearList;
    }

    @Override
    public boolean supports(Class<?> cls) {
        return Collection.class.isAssignableFrom(cls);
    }

    @Override
    public Object convert(Object json, Type type) {
        // The class must match exactly, so subclasses of the array type also yield null; json
        // itself must be non-null.
        if (!json.getClass().equals(org.json.alipay.a.class)) {
            return null;
        }
        Class<?> rawClass = TypeResolver.getRawClass(type);
        org.json.alipay.a jSONArray = (org.json.alipay.a) json;
        Collection<Object> collection = createCollection(rawClass, type);
        // A raw target type without a type argument, such as plain List, is rejected by the
        // exception below, and the collection created above is dropped.
        if (type instanceof ParameterizedType) {
            Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            int i = 0;
            while (i < jSONArray.a()) {
                // Each element is deserialized against itemType, so for List<Integer> every entry
                // goes through ValueDeserializer as an Integer.
                collection.add(ValueDeserializer.deserialize(jSONArray.a(i), itemType));
                i++;
            }
            return collection;
        }
        throw new IllegalArgumentException("Does not support the implement for generics.");
    }
}
