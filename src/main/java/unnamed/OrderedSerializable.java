/*
 * Marker interface combining Serializable, Cloneable and Comparable over any object.
 */
package unnamed;

import java.io.Serializable;

public interface OrderedSerializable extends Serializable, Cloneable, Comparable<Object> {

	public static final long serialVersionUID = -3617482732056931635L;
}
