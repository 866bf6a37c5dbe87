/*
 * Maps a value of type T to a value of type U.
 */
package unnamed;

public interface Converter2<T,U> {

    U apply(T object);
}
