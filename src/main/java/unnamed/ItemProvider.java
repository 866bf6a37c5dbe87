/*
 * Returns the DataSource3 item held at index i to its callers.
 */
package unnamed;

public interface ItemProvider {
	DataSource3 getItemAt(int i);
}
