package unnamed;

/**
 * A reflection implementation of a property that is read from a given receiver.
 */
public class FieldLookup extends PropertyBase4 {
    /**
     * Create a new property declared in {@code owner}.
     *
     * @param owner     the class this property is declared in or a supertype of it
     * @param name      property name
     * @param signature property signature
     */
    public FieldLookup(DeclarationContainer owner, String name, String signature) {
        // Reads from a given receiver, so no bound receiver is stored. The last flag is 0 when
        // owner is a KClass and 1 otherwise. Owner must be a ClassReference or the cast throws.
        super(
                PropertyBase2.NO_RECEIVER,
                ((ClassReference) owner).getJavaClass(),
                name,
                signature,
                owner instanceof KClass ? 0 : 1
        );
    }

    @Override
    public Object get(Object thisRef) {
        // Delegates the read to the built caller with thisRef as the receiver.
        return getBuilder().call(thisRef);
    }
}
