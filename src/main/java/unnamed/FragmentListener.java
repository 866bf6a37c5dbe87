/*
 * Abstract result callback: subclasses must handle onResult, and onReset does nothing unless
 * overridden.
 */
package unnamed;

public abstract class FragmentListener<S> {

   public abstract void onResult(S result);

   public void onReset() {}
}
