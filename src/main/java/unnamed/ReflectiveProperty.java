/*
 * Property reference whose reflected form comes from ClassReferenceFactory.propertyOf(this).
 * builder() delegates to that reflected object, which must implement Resolver, and
 * invoke(receiver) reads the property through get(receiver).
 */
package unnamed;

public abstract class ReflectiveProperty extends BasePropertyReference implements Resolver {

    public ReflectiveProperty(Object receiver,
                              Class owner,
                              String name,
                              String signature,
                              int flags) {
        super(receiver, owner, name, signature, flags);

    }

    @Override
    public Resolver.Builder builder() {
        return ((Resolver) getReflected()).builder();
    }


    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }

    @Override
    public CallableDescriptor computeReflected() {
        return ClassReferenceFactory.propertyOf(this);
    }
}
