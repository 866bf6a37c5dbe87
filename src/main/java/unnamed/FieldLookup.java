package unnamed;

import kotlin.jvm.internal.CallableReference;
import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.PropertyReference1;
import kotlin.reflect.KClass;
import kotlin.reflect.KDeclarationContainer;

/**
 * A reflection implementation of a property that is read from a given receiver.
 */
public class FieldLookup extends PropertyReference1 {
    /**
     * Create a new property declared in {@code owner}.
     *
     * @param owner     the class this property is declared in or a supertype of it
     * @param name      property name
     * @param signature property signature
     */
    public FieldLookup(KDeclarationContainer owner, String name, String signature) {
        // Reads from a given receiver, so no bound receiver is stored. The last flag is 0 when
        // owner is a KClass and 1 otherwise. Owner must be a ClassReference or the cast throws.
        super(
                CallableReference.NO_RECEIVER,
                ((ClassBasedDeclarationContainer) owner).getJClass(),
                name,
                signature,
                owner instanceof KClass ? 0 : 1
        );
    }

    @Override
    public Object get(Object thisRef) {
        // Delegates the read to the built caller with thisRef as the receiver.
        return getGetter().call(thisRef);
    }
}
