/*
 * Fragment base that passes start, end and message events to an optional DelegateCallback and
 * drops them while none is set; subclasses supply dispatchResults for request codes and grant
 * results.
 */
package unnamed;

public abstract class CallbackForwardingBase extends BaseFragment {

    public DelegateCallback callback ;

    public void setCallback (DelegateCallback callback) {
        this.callback = callback;
    }

    public abstract void dispatchResults (int requestCode, int[] grantResults);

    public void notifyDelegateEnd () {
        if (callback != null) {
            callback.onDelegateEnd ();
        }
    }

    public void notifyDelegateStart () {
        if (callback != null) {
            callback.onDelegateStart ();
        }
    }

    public void forwardMessage (String message) {
        if (callback != null) {
            callback.onMessage (message);
        }
    }

}
