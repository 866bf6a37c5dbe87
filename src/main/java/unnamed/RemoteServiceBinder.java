/*
 * Binder that serves as its own IInterface: asBinder returns this object, so it can go wherever an
 * interface's binder is expected.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

public class RemoteServiceBinder extends Binder implements IInterface {

	@Override
	public IBinder asBinder() {
		return this;
	}


}
