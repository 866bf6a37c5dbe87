/*
 * Base for property references that compare by owner, name, signature and bound receiver. They
 * fall back to the reflected property when Kotlin reflection can supply one.
 */
package unnamed;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyReference extends PropertyBase implements KProperty
{
    public PropertyReference() {
    }
    
    public PropertyReference(final Object o, final Class clazz, final String s, final String s2, final int n) {
        // Only bit 0 of n is used, as the boolean passed to PropertyBase; for example, n = 3
        // passes true and n = 2 passes false.
        super(o, clazz, s, s2, (n & 0x1) == 0x1);
    }
    
    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof PropertyReference) {
            final PropertyReference propertyReference = (PropertyReference)o;
            return this.getOwner().equals(propertyReference.getOwner()) && this.getName().equals(propertyReference.getName()) && this.getSignature().equals(propertyReference.getSignature()) && Intrinsics.areEqual(this.getBoundReceiver(), propertyReference.getBoundReceiver());
        }
        // Other KProperty kinds are compared against this reference's reflected form.
        return o instanceof KProperty && o.equals(this.reflect());
    }
    
    @Override
    public int hashCode() {
        // The bound receiver is left out of the hash; equal references still hash alike because
        // they share owner, name and signature.
        return (this.getOwner().hashCode() * 31 + this.getName().hashCode()) * 31 + this.getSignature().hashCode();
    }
    
    public KProperty getReflected() {
        return (KProperty)super.getReflectedCallable();
    }
    
    @Override
    public String toString() {
        final KCallable reflect = this.reflect();
        if (reflect != this) {
            return reflect.toString();
        }
        return "property " + this.getName() + " (Kotlin reflection is not available)";
    }
}
