/*
 * A property reference whose reflect() builds a ReflectedProperty through ClassReferenceFactory
 * and whose invoke() just reads the value with get(), so calling it acts as a getter.
 */
package unnamed;

public abstract class PropertyReferenceBase extends PropertyReference implements ValueHolder {
   public PropertyReferenceBase(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }

   @Override
   public ReflectedProperty reflect() {
      return ClassReferenceFactory.createProperty(this);
   }

   @Override
   public Object invoke() {
      return this.get();
   }
}
