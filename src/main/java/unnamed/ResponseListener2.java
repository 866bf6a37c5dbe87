/*
 * Listener type that adds nothing beyond RxJava's Disposable contract.
 */
package unnamed;

import io.reactivex.disposables.Disposable;

public interface ResponseListener2<T> extends Disposable{
}
