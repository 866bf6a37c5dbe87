/*
 * Types a class reference by T and adds nothing to KClassifier.
 */
package unnamed;

import kotlin.reflect.KClassifier;

public interface KClass<T> extends KClassifier {
}
