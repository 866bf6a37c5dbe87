/*
 * Abstract adapter that joins AbstractAdapter with AdapterContract and adds nothing of its own.
 */
package unnamed;

public abstract class BaseAdapter extends AbstractAdapter implements AdapterContract {

}
