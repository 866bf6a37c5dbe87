/*
 * Holds a section's title, an expanded flag and its entries, which start as an empty list, and
 * passes 3 to IntValueHolder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class WidgetSection extends IntValueHolder{
    public boolean expanded  ;
    public String sectionTitle  ;
    public List<WidgetEntry> entries= new ArrayList<>();

    public WidgetSection() {
        super(3);
    }

}
