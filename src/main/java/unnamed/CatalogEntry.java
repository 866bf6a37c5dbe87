/*
 * Read-only contract for an entry that exposes a label, a count, tags, a title, a subtitle,
 * options and items.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public abstract interface CatalogEntry {
	
	public String getLabel();
	public int getCount();
	
	public Set<String> getTags();
	public String getTitle();
	public String getSubtitle();
	public List<String> getOptions();
	public List<String> getItems();
	
}
