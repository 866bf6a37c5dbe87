/*
 * Holds one ModelHolder reference, set once in the constructor.
 */
package unnamed;

public final class StateHolder2 {
	public final ModelHolder state;

	public StateHolder2(final ModelHolder state) {
		this.state = state;
	}
}
