package unnamed;

import com.google.gson.Gson;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collections;
import java.util.List;

/**
 * Decides which classes and fields Gson skips, separately for serialization and deserialization.
 * Clones are shallow, so a copy shares the strategy lists with its source.
 */
public final class JsonExcluder implements TypeAdapterFactory, Cloneable {

    public static final JsonExcluder DEFAULT = new JsonExcluder();

    // -1.0 disables the version checks
    public double version = -1.0;
    /**
     * A field is excluded if it has any of these modifier bits, so transient and static fields are
     * skipped by default.
     */
    public int modifiers = Modifier.TRANSIENT | Modifier.STATIC;
    public boolean serializeInnerClasses = true;
    public boolean requireExpose;
    public List<ExclusionStrategy> serializationStrategies = Collections.emptyList();
    public List<ExclusionStrategy> deserializationStrategies = Collections.emptyList();

    @Override
    public JsonExcluder clone() {
        try {
            // This cannot throw, because the class implements Cloneable; the AssertionError only
            // satisfies the checked exception.
            return (JsonExcluder) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns an adapter that skips the excluded directions for `type`, or null if the type is
     * excluded in neither direction.
     */
    @Override
    public <T> TypeAdapter<T> create(final Gson gson, final TypeToken<T> type) {
        Class<? super T> rawType = type.getRawType();

        final boolean skipSerialize = excludeClass(rawType, true);
        final boolean skipDeserialize = excludeClass(rawType, false);

        // Returning null lets Gson use the next factory for types that are excluded in neither
        // direction.
        if (!skipSerialize && !skipDeserialize) {
            return null;
        }

        return  new TypeAdapter<T>() {
            /** Created lazily on first use. */
            public TypeAdapter<T> delegate;

            @Override public T read(JsonReader in) throws IOException {
                if (skipDeserialize) {
                    // skipValue consumes the whole value, including nested objects, so the reader
                    // stays positioned on the next token.
                    in.skipValue();
                    return null;
                }
                return getDelegate().read(in);
            }

            @Override public void write(JsonWriter out, T value) throws IOException {
                if (skipSerialize) {
                    out.nullValue();
                    return;
                }
                getDelegate().write(out, value);
            }

            // getDelegateAdapter skips this factory, which prevents recursing into this adapter.
            // The delegate is fetched only when a direction that is not skipped is first used.
            public final TypeAdapter<T> getDelegate() {
                TypeAdapter<T> d = delegate;
                return d != null
                        ? d
                        : (delegate = gson.getDelegateAdapter(JsonExcluder.this, type));
            }
        };
    }

    public boolean excludeClass(Class<?> clazz, boolean serialize) {
        return excludeClassChecks(clazz) || excludeClassInStrategy(clazz, serialize);
    }

    public final boolean excludeClassChecks(Class<?> clazz) {
        // A version of -1.0 turns off the Since/Until checks for classes.
        if (version != -1.0
                && !isValidVersion(clazz.getAnnotation(Since.class), clazz.getAnnotation(Until.class))) {
            return true;
        }

        if (!serializeInnerClasses && isInnerClass(clazz)) {
            return true;
        }

        // Anonymous and local classes are excluded in both directions, whatever the other settings
        // are.
        if (isAnonymousOrLocal(clazz)) {
            return true;
        }

        return false;
    }

    public final boolean excludeClassInStrategy(Class<?> clazz, boolean serialize) {
        List<ExclusionStrategy> list = serialize ? serializationStrategies : deserializationStrategies;
        for (ExclusionStrategy exclusionStrategy : list) {
            if (exclusionStrategy.shouldSkipClass(clazz)) {
                return true;
            }
        }

        return false;
    }

    public boolean excludeField(Field field, boolean serialize) {
        if ((modifiers & field.getModifiers()) != 0) {
            return true;
        }

        if (version != -1.0
                && !isValidVersion(field.getAnnotation(Since.class), field.getAnnotation(Until.class))) {
            return true;
        }

        if (field.isSynthetic()) {
            return true;
        }

        if (requireExpose) {
            JsonField annotation = field.getAnnotation(JsonField.class);
            // When requireExpose is set, a field needs JsonField, and that annotation must allow
            // the current direction.
            if (annotation == null || (serialize ? !annotation.serialize() : !annotation.deserialize())) {
                return true;
            }
        }

        if (!serializeInnerClasses && isInnerClass(field.getType())) {
            return true;
        }

        if (isAnonymousOrLocal(field.getType())) {
            return true;
        }

        List<ExclusionStrategy> list = serialize ? this.serializationStrategies : deserializationStrategies;
        // A FieldHolder is only built when there is at least one strategy to ask.
        if (!list.isEmpty()) {
            FieldHolder fieldAttributes = new FieldHolder(field);
            for (ExclusionStrategy exclusionStrategy : list) {
                if (exclusionStrategy.shouldSkipField(fieldAttributes)) {
                    return true;
                }
            }
        }

        return false;
    }

    public final boolean isAnonymousOrLocal(Class<?> clazz) {
        // Enum constants with bodies compile to anonymous subclasses of the enum, and this check
        // keeps them serializable.
        return !Enum.class.isAssignableFrom(clazz)
                && !isStatic(clazz)
                && (clazz.isAnonymousClass() || clazz.isLocalClass());
    }

    public final boolean isInnerClass(Class<?> clazz) {
        return clazz.isMemberClass() && !isStatic(clazz);
    }

    public final boolean isStatic(Class<?> clazz) {
        return (clazz.getModifiers() & Modifier.STATIC) != 0;
    }

    public final boolean isValidSince(Since annotation) {
        return annotation == null || !(annotation.value() > version);
    }

    public final boolean isValidUntil(Until annotation) {
        return annotation == null || !(annotation.value() <= version);
    }

    public final boolean isValidVersion(Since since, Until until) {
        return isValidSince(since) && isValidUntil(until);
    }
}
