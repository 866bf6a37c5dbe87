/*
 * Describes one search filter by name, a single value, a type and a list of values.
 */
package unnamed;

import java.util.List;

public class SearchFilterModel {

	public String name;
	public String value;
	public String type;
	public List<String> values;
}
