/*
 * Mutable data item with a label, a value and a list of choices. It reports the fixed view type
 * 16.
 */
package unnamed;

import java.util.List;

public class ViewTypeItem implements ViewTypeProvider {

    public String label;

    public String value;

    public List<String> choices;

    @Override
    public int getViewType() {
        return 16;
    }
}
