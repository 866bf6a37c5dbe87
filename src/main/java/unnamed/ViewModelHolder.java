package unnamed;

/**
 * Immutable pair of a factory and the store it works with.
 */
public final class ViewModelHolder {

	public final ModelProvider.Factory factory;
	public final ModelStore store;

	public ViewModelHolder(ModelProvider.Factory factory, ModelStore store) {
		this.factory = factory;
		this.store = store;
	}

}
