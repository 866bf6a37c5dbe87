/*
 * Pool contract: acquire hands out an object, release returns one and reports success, and
 * releaseAll takes an array together with a count.
 */
package unnamed;

import androidx.annotation.NonNull;

public interface ObjectPool2<T> {

    T acquire();

    boolean release(@NonNull T object);

    void releaseAll(@NonNull T[] objects, int size);

}
