/*
 * Contract for reading and replacing a single StoredState.
 */
package unnamed;

public interface StateProvider {

	StoredState getState();

	void setState(StoredState state);
}
