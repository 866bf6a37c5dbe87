/*
 * Enumerates the three sampling modes AUTO, POINT and RATE.
 */
package unnamed;

public enum SamplingMode {
	AUTO,
	POINT,
	RATE
}
