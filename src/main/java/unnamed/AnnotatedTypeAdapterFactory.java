/*
 * Picks a value adapter from the class named in a type's JsonAdapterAnnotation. create looks up
 * the annotation on the target's raw type and returns null when it is absent. When the annotation
 * is present, createAdapter builds an instance of the named class through the ConstructorProvider
 * and turns it into a ValueAdapter. The ConstructorProvider passed in is always the one held in
 * the field.
 */
package unnamed;



/**
 * Creates adapters for types annotated with {@link JsonAdapterAnnotation}.
 */
public final class AnnotatedTypeAdapterFactory implements AdapterFactory {
    public final ConstructorProvider constructorProvider;

    public AnnotatedTypeAdapterFactory(ConstructorProvider constructorProvider) {
        this.constructorProvider = constructorProvider;
    }

    @Override
    public <T> ValueAdapter<T> create(JsonContext jsonContext, TypeDescriptor<T> targetType) {
        JsonAdapterAnnotation annotation = targetType.getRawType().getAnnotation(JsonAdapterAnnotation.class);
        // The unchecked cast is needed because createAdapter returns a wildcard adapter built for
        // this same targetType.
        return annotation == null ? null : (ValueAdapter<T>) this.createAdapter(constructorProvider, jsonContext, targetType, annotation);
    }

    public ValueAdapter<?> createAdapter(ConstructorProvider constructorProvider, JsonContext jsonContext, TypeDescriptor<?> targetType, JsonAdapterAnnotation annotation) {
        // annotation.value() is wrapped in a TypeDescriptor so the provider can find a constructor
        // for that class, and construct() makes a new instance on each call.
        Object instance = constructorProvider.get(TypeDescriptor.get(annotation.value())).construct();
        final ValueAdapter typeAdapter;
        if (instance instanceof ValueAdapter) {
            typeAdapter = (ValueAdapter) instance;
        } else if (instance instanceof AdapterFactory) {
            // A nested factory may return null for this type; that null passes through, because
            // the nullSafe wrapping below checks for it.
            typeAdapter = ((AdapterFactory) instance).create(jsonContext, targetType);
        } else {
            if (!(instance instanceof TreeSerializer) && !(instance instanceof TreeDeserializer)) {
                throw new IllegalArgumentException(
                        "Invalid attempt to bind an instance of "
                                + instance.getClass().getName()
                                + " as a @JsonAdapter for "
                                + targetType.toString()
                                + ". @JsonAdapter value must be a TypeAdapter, TypeAdapterFactory,"
                                + " JsonSerializer or JsonDeserializer."
                );
            }
            // An instance that implements both interfaces fills both slots. One that implements
            // only one leaves the other slot null, so JsonTreeAdapter gets only the half that was
            // supplied.
            TreeSerializer serializer = instance instanceof TreeSerializer
                    ? (TreeSerializer) instance
                    : null;
            TreeDeserializer deserializer = instance instanceof TreeDeserializer
                    ? (TreeDeserializer) instance
                    : null;
            typeAdapter = new JsonTreeAdapter(serializer, deserializer, jsonContext, targetType, null);
        }
        // The adapter is wrapped by nullSafe() only when one was produced and the annotation asks
        // for it. Otherwise it is returned unchanged, null included.
        return typeAdapter != null && annotation.nullSafe()
                ? typeAdapter.nullSafe()
                : typeAdapter;
    }
}
