/*
 * Holds a ViewModelProvider factory and a ViewModelStore together in final fields that only the
 * constructor sets.
 */
package unnamed;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

public final class ViewModelHolder {

	public final ViewModelProvider.Factory factory;
	public final ViewModelStore store;

	public ViewModelHolder(ViewModelProvider.Factory factory, ViewModelStore store) {
		this.factory = factory;
		this.store = store;
	}

}
