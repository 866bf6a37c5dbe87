/*
 * Holds one setting's label, description and two independent flags: active and enabled.
 */
package unnamed;

public class ToggleSettings {

	public String label;
	public String description;
	public boolean active;
	public boolean enabled;
}
