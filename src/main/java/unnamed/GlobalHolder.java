/*
 * Enum singleton holding one shared Provider3 in a static AtomicReference; the value is null until
 * setValue stores one.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public enum GlobalHolder implements Holder {
	INSTANCE;
	private static final AtomicReference<Provider3> holder = new AtomicReference<Provider3>(null);

	@Override
	public final Provider3 getValue() {
		return holder.get();
	}

	public final void setValue(Provider3 p) {
		holder.set(p);
	}
}
